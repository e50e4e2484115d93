package app

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ScreenStateCollector<T>(val collector: FlowCollector<ScreenState>, val ref: Ref.ObjectRef<ScreenState>, val state: ScreenStateHolder) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Throws ClassCastException if upstream emits anything other than ItemsResult.
        val constants = value as ItemsResult;
        val element = ref.element;
        val success = constants as? ItemsResult.Success;
        val isSuccess = constants is ItemsResult.Success;
        // Replace the first section of the screen state with the latest items.
        ref.element = element.copy(SectionState.Content(
                isSuccess,
                success?.items ?: emptyList()
            ));

        // Keep the header's name and birthday flag, refresh its item count.
        state.userHeader.update { prev ->
            UserHeaderState(
                prev?.name ?: "",
                prev?.isBirthday ?: false,
                if (isSuccess) {
                    (constants as ItemsResult.Success).items.size
                } else {
                    // A result that is not Success resets the header count to zero.
                    0
                })
        }

        // Emitted after the header update, so collectors see both changes together.
        collector.emit(ref.element);
    }
}
