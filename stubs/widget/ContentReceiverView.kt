package widget

// The view that receives committed content is a platform View.
typealias ContentReceiverView = android.view.View
