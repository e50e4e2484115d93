package com.belnevio.sse.utilities

import com.belnevio.sse.models.WhiteBoxPolicyLog
import com.google.gson.reflect.TypeToken

/**
 * Custom type for MutableList<WhiteBoxPolicyLog>, keeping the generic element type at runtime.
 */
class WhiteBoxPolicyLogListType : TypeToken<MutableList<WhiteBoxPolicyLog>>()
