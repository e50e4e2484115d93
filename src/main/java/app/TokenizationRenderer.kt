/*
 * Declares a use case that takes no input and returns no result.
 */
package app

import o.UseCase

interface TokenizationRenderer : UseCase<Unit, Unit>
