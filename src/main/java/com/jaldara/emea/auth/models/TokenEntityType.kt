/*
 * Lists two constant values, USER and APP, with no further data or behavior.
 */
package com.jaldara.emea.auth.models

enum class TokenEntityType { USER, APP }
