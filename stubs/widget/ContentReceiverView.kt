// The view that receives committed content is a platform View.
package widget

typealias ContentReceiverView = android.view.View
