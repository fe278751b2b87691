package uniffi.anoncreds

import com.sun.jna.Library
import com.sun.jna.Native

/**
 * The system property uniffi.component.<name>.libraryOverride names another library to load;
 * without it the component's own name is used.
 */
internal fun findLibraryName(componentName: String): String =
    System.getProperty("uniffi.component.$componentName.libraryOverride") ?: componentName

/**
 * Native.load throws UnsatisfiedLinkError when the library can't be found.
 */
internal inline fun <reified Lib : Library> loadIndirect(componentName: String): Lib =
    Native.load(findLibraryName(componentName), Lib::class.java)
