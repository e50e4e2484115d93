/*
 * Form view model that wraps two strings into repository submit params for subclasses and can
 * switch the binding delegate to active.
 */
package app

open class FormSubmitViewModel constructor(
    private val repository: FormRepository,
    private val bindingDelegate: BindingDelegate,
    cache: FormCache,
    enabled: FormOptions,
    delegate: FormDelegate
) : FormViewModel(cache, delegate, enabled) {

    protected suspend fun submit(s: String, s1: String) {
        repository.submit(FormRepository.Params(s, s1))
    }

    fun activate() {
        bindingDelegate.setActive(true)
    }
}
