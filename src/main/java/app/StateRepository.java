/*
 * Contract for a state store that exposes identity, display text, flags, priority and timing
 * values. update takes a StateSnapshot and a Kotlin Continuation, and updates() returns a Flow of
 * StateSnapshot values. Several properties, such as active, dirty, enabled, checked and timeout,
 * have only a setter.
 */
package app;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface StateRepository {

	public String getId();

	public void setId(String id);

	public void setActive(boolean active);

	public String getSource();

	public void setSource(String source);

	public void setDirty(boolean dirty);

	public String getTitle();

	public String getSubtitle();

	public String getHint();

	public void setPriority(int priority);

	public void setEnabled(boolean enabled);

	public boolean isAvailable();

	public Object update(final StateSnapshot snapshot, final Continuation<? super Unit> continuation);

	public void commit();

	public void setTimeout(long timeout);

	public void setDescription(String description);

	public void setVisible(boolean visible);

	public long getDuration();

	public boolean isVisible();

	public String getDescription();

	public boolean isExpanded();

	public boolean isSelected();

	public long getTimestamp();

	public Flow<StateSnapshot> updates();

	public void setTitle(String title);

	public void setChecked(boolean checked);

	public int getPriority();

	public void clear();
}
