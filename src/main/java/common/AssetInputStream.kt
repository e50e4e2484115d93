package common

import java.io.FilterInputStream
import java.io.InputStream

/** The stream of an asset the app reads its settings from. */
class AssetInputStream(input: InputStream) : FilterInputStream(input)
