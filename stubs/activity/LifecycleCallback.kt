// Stands in for a callback bound to a fragment's lifecycle.
package activity

interface LifecycleCallback
