package unnamed

/**
 * One picked or taken picture: [path] is a file the app can read.
 */
data class ImageItem(val path: String?)
