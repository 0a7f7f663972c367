// Stands in for the lifecycle observer that binds a callback to a fragment.
package observers

import activity.LifecycleCallback
import androidx.fragment.app.O_2

class LifecycleObserverAdapter(val kind: Int, val callback: LifecycleCallback, val owner: O_2)
