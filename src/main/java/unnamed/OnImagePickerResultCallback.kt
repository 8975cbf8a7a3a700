/*
 * Callback interface receiving either the picked image list or a cancellation.
 */
package unnamed

interface OnImagePickerResultCallback {
    /**
     * JvmSuppressWildcards exposes a plain List<ImageItem>, without wildcards, to Java
     * implementers.
     */
    fun onResult(result: @JvmSuppressWildcards List<ImageItem>)

    fun onCancel()
}
