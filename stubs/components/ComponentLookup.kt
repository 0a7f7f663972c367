package components

// Stands in for Firebase's component container.
interface ComponentLookup
