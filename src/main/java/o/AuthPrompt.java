/*
 * Contract for showing a prompt with a context and a non-null FragmentManager, given callbacks for
 * success and for cancellation.
 */
package o;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AuthPrompt {
    void show(Context context, @NonNull FragmentManager fragmentManager, Function0<Unit> onSuccess, Function0<Unit> onCancel);
}
