package com.belnevio.sse.utilities

import com.belnevio.sse.models.WhiteBoxPolicyLog
import com.google.gson.reflect.TypeToken as TypeCapture

/**
 * Custom type for MutableList<WhiteBoxPolicyLog>, keeping the generic element type at runtime.
 */
class WhiteBoxPolicyLogListType : TypeCapture<MutableList<WhiteBoxPolicyLog>>()
