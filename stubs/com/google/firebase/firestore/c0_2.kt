package com.google.firebase.firestore

import model.Timestamp

// Stand-in for PipelineSnapshot: the execution time and the results of one pipeline run.
class c0_2(val executionTime: Timestamp, val results: List<e0_2>)
