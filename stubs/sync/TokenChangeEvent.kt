// Stands in for a token change of Firebase Realtime Database: kind 0 is auth, others app check.
package sync

import com.google.firebase.database.core.Repo

class TokenChangeEvent(val kind: Int, val repo: Repo)
