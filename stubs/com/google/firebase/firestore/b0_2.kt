package com.google.firebase.firestore

import com.google.android.gms.tasks.TaskCompletionSource

// Stand-in for a pipeline run in progress: its Firestore, completion, collected results and pipeline.
class b0_2(val a: Any?, val d: Pipeline) {
    val b = TaskCompletionSource<PipelineSnapshot>()
    val c = ArrayList<PipelineResult>()
}
