package proto;

import java.time.Instant;
import java.util.List;
import java.util.Map;

// Stand-in for Firestore's ExecutePipelineResponse proto: result documents and execution time.
public record PipelineResponse(Instant executionTime, List<Document> results) {
    public boolean hasExecutionTime() {
        return executionTime != null;
    }

    /** Stand-in for Firestore's Document proto. */
    public record Document(String name, Map<String, Object> fields, Instant updateTime, Instant createTime) {
        public boolean hasUpdateTime() {
            return updateTime != null;
        }

        public boolean hasCreateTime() {
            return createTime != null;
        }
    }
}
