package preview

/** Which video pipeline a preview runs on. */
enum class PreviewMode { PRIMARY, SECONDARY }
