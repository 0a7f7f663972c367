package com.google.firebase.firestore

import model.Timestamp

// Stand-in for PipelineResult: one result document's reference, fields and times.
class e0_2(
    val firestore: Any?,
    val ref: p_2?,
    val fields: Map<String, Any?>?,
    val updateTime: Timestamp?,
    val createTime: Timestamp?,
)
