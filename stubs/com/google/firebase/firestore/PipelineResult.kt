package com.google.firebase.firestore

import model.Timestamp

// Stand-in for PipelineResult: one result document's reference, fields and times.
class PipelineResult(
    val firestore: Any?,
    val ref: DocumentReference?,
    val fields: Map<String, Any?>?,
    val updateTime: Timestamp?,
    val createTime: Timestamp?,
)
