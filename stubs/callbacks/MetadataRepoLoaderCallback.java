// Stand-in for androidx.emoji2's MetadataRepoLoaderCallback: the outcome of loading emoji metadata.
package callbacks;

public abstract class MetadataRepoLoaderCallback {
    public abstract void onLoaded(com.google.firebase.messaging.w_2 repository);

    public abstract void onFailed(Throwable error);
}
