// Stands in for a Firestore document update handed to the local store.
package updates

class DocumentUpdate
