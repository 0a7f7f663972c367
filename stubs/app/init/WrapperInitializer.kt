// Stands in for the initializer of a wrapper's lazy value.
package app.init

import app.content.compat.ContentInfoWrapper

class WrapperInitializer(private val wrapper: ContentInfoWrapper) : () -> ContentInfoWrapper {
    override fun invoke() = wrapper
}
