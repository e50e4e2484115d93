/*
 * Declares one contract that joins four parent interfaces and adds nine parameterless operations
 * plus a setter taking a nullable rich-content button.
 */
package o

import com.jaldara.emea.base_kmm.data.domain.RichContentButton

interface GiftCardWalletObject : AutocompleteFragment, BaseContract, ContentContract, ProductContract {

  fun refresh()

  fun bindSession()

  fun unbindSession()

  fun handleTransaction()

  fun setCta(cta: RichContentButton?)

  fun clear()

  fun toggle()

  fun onResume2()

  fun load()

  fun dismiss()
}
