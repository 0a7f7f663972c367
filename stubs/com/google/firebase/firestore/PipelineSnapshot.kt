package com.google.firebase.firestore

import model.Timestamp

// Stand-in for PipelineSnapshot: the execution time and the results of one pipeline run.
class PipelineSnapshot(val executionTime: Timestamp, val results: List<PipelineResult>)
