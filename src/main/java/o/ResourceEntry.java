/*
 * Walks a behavior tree and collects the external resources it points to, each tagged as a web
 * page, image or video with its location string. collectEntries picks entries by the behavior's
 * kind, then recurses into the children of container behaviors and appends their entries after the
 * parent's own.
 */
package o;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ResourceEntry {
  private final ValueType type;
  private final String value;

  ResourceEntry(
    final ValueType type,
    final String value) {
    this.type = type;
    this.value = value;
  }

  public ValueType getType() {
    return type;
  }

  public String getValue() {
    return value;
  }

  @NonNull
  public static List<ResourceEntry> collectEntries(@NonNull SideSheetBehavior behavior) {
    List<ResourceEntry> entries = new ArrayList<>();

    // Image buttons add an entry only when their image source is a URL; web views always add their
    // URL; media adds an image or a video by media type, with YouTube counted as video. Other
    // kinds add nothing themselves.
    switch (behavior.b006300630063c0063c()) {
      case IMAGE_BUTTON:
        final ImageButtonBehavior buttonBehavior = (ImageButtonBehavior) behavior;
        if (buttonBehavior.getImageSource().getType() == ImageSource.Type.URL) {
          final String loc = ((ImageSource.UrlSource) buttonBehavior.getImageSource()).getUrl();
          entries.add(new ResourceEntry(ValueType.IMAGE, loc));
        }
        break;
      case WEB_VIEW:
        final WebViewBehavior webViewBehavior = (WebViewBehavior) behavior;
        entries.add(new ResourceEntry(ValueType.WEB_PAGE, webViewBehavior.getUrl()));
        break;
      case MEDIA:
        final MediaBehavior mediaBehavior = (MediaBehavior) behavior;
        switch (mediaBehavior.getMediaType()) {
          case IMAGE:
            entries.add(new ResourceEntry(ValueType.IMAGE, mediaBehavior.getSource()));
            break;
          case YOUTUBE:
          case VIDEO:
            entries.add(new ResourceEntry(ValueType.VIDEO, mediaBehavior.getSource()));
            break;
        }
        break;
    }

    // containers contribute the entries of all their children
    if (behavior instanceof ContainerBehavior) {
      // Depth first: a container's own entries come first, then each child's in list order; every
      // call returns a new list.
      for (@NonNull ChildBehavior componentBehavior : (List<ChildBehavior>) ((ContainerBehavior) behavior).getChildBehaviors()) {
        entries.addAll(collectEntries(componentBehavior.getBehavior()));
      }
    }
    return entries;
  }

  public enum ValueType {
    WEB_PAGE, IMAGE, VIDEO
  }
}
