/*
 * Binds the progress card layout. create inflates it without attaching, adds it to the parent when
 * asked, and passes it to bind. bind looks up eleven required child views by ID in a fixed order
 * and stops at the first one missing, with a NullPointerException that names it. On success it
 * builds an instance whose root and rootContainer are both the bound root view. The static fields
 * counter and sequenceIndex, shared by every instance and starting at 0 and 1, are stepped modulo
 * 128 on each call.
 */
package app;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressCardBinding implements LayoutBinding {
    /**
     * Root given to bind and cast to RootLayout; getRootView and getRoot return it.
     */
    private final RootLayout root;
    // Counters stepped on every call; their parity picks between equivalent branches.
    private static int counter;
    /**
     * Each update is reduced modulo 128, which keeps both counters within 0..127.
     */
    private static int sequenceIndex = 1;
    /**
     * Public views, assigned once by the constructor; bind supplies only views it found non-null.
     */
    public final IconView firstIcon;
    public final IconView secondIcon;
    public final Button button;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final ImageView imageView;
    public final TextView footerView;
    public final ImageView thumbView;
    public final TextView actionView;
    /**
     * The same object as root, because bind passes its one cast root view for both parameters.
     */
    public final RootLayout rootContainer;

    @Override
    public View getRoot() {
        // Trace from counter 0: sequenceIndex becomes 17, and getRootView then sets counter to 17
        // + 47 = 64.
        int next = counter + 17;
        sequenceIndex = next % 128;
        int parity = next % 2;
        RootLayout selected = getRootView();
        int flag;
        try {
            // next2 is based on sequenceIndex; in the trace it is 17 + 85 = 102, counter becomes
            // 102, and the even sum gives flag 0.
            int next2 = sequenceIndex + 85;
            counter = next2 % 128;
            flag = next2 % 2 != 0 ? 1 : 0;
        } catch (Exception ex) {
            throw ex;
        }
        if (flag != 0) {
            try {
                int probe = 82 / 0;
                return selected;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        // Reached when flag is 0, that is when next2 is even.
        return selected;
    }

    /**
     * Private; bind is the only caller.
     */
    private ProgressCardBinding(RootLayout root, IconView firstIcon,
                             IconView secondIcon, Button button, ProgressBar progressBar,
                             TextView titleView, TextView subtitleView, TextView descriptionView,
                             ImageView imageView, TextView footerView, ImageView thumbView,
                             TextView actionView, RootLayout rootContainer) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.button = button;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.imageView = imageView;
        this.footerView = footerView;
        this.thumbView = thumbView;
        this.actionView = actionView;
        this.rootContainer = rootContainer;
    }

    public RootLayout getRootView() {
        // Steps counter from sequenceIndex; an even sum takes the first branch and returns the
        // stored root directly, as 64 does in the getRoot trace.
        int next = sequenceIndex + 47;
        counter = next % 128;
        RootLayout result;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            result = this.root;
        } else {
            result = this.root;
            try {
                int probe = 42 / 0;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return result;
    }

    public static ProgressCardBinding create(LayoutInflater inflater,
                                          ViewGroup parent, boolean attachToRoot) {
        // Both branches below inflate the same layout without attaching and return bind's result
        // at once when attachToRoot is false; which branch runs depends only on the parity of
        // counter + 67.
        int next = counter + 67;
        sequenceIndex = next % 128;
        View view;
        if ((next % 2 == 0 ? 64 : 83) != 83) {
            // Inflating with attachToRoot false applies the parent's layout parameters without
            // adding the view.
            view = inflater.inflate(R.layout.progress_card, parent, false);
            if ((attachToRoot ? 16 : 75) != 16) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.progress_card, parent, false);
            if (!attachToRoot) {
                return bind(view);
            }
        }
        // Reached only when attachToRoot is true, in either branch; parent must then be non-null.
        parent.addView(view);
        int next2 = sequenceIndex + 19;
        counter = next2 % 128;
        int parity = next2 % 2;
        return bind(view);
    }

    public static ProgressCardBinding bind(View rootView) {
        try {
            // The parity of sequenceIndex + 103 selects how the start icon is looked up.
            int next = sequenceIndex + 103;
            counter = next % 128;
            int parity = next % 2;
            // viewId starts at 0 but is set before every lookup, so on failure it holds the ID of
            // the view that was missing.
            int viewId = 0;
            Exception ex;
            // Lookup order: start icon, end icon, button, progress bar, title, subtitle,
            // description, image, footer, thumbnail, action text. The first null leaves this
            // block, or falls past the nested returns, to the error code.
            lookup:{
                IconView firstIcon;
                if (parity != 0) {
                    viewId = R.id.icon_start;
                    firstIcon = (IconView)ViewFinder.findChildView(rootView, viewId);
                    int check;
                    try {
                        ((Object)null).hashCode();
                        check = firstIcon != null ? 0 : 1;
                    } catch (Throwable ex1) {
                        throw ex1;
                    }
                    if (check != 0) {
                        break lookup;
                    }
                } else {
                    // An even parity takes this plain lookup and null test.
                    viewId = R.id.icon_start;
                    firstIcon = (IconView)ViewFinder.findChildView(rootView, viewId);
                    if (firstIcon == null) {
                        break lookup;
                    }
                }
                viewId = R.id.icon_end;
                IconView secondIcon = (IconView)ViewFinder.findChildView(rootView, viewId);
                if (secondIcon != null) {
                    viewId = R.id.card_button;
                    Button button = (Button)ViewFinder.findChildView(rootView, viewId);
                    if (button != null) {
                        viewId = R.id.progress_bar;
                        ProgressBar progressBar = (ProgressBar)ViewFinder.findChildView(rootView, viewId);
                        if (progressBar != null) {
                            viewId = R.id.title_text;
                            TextView titleView = (TextView)ViewFinder.findChildView(rootView, viewId);
                            // The 1/0 ternary is only a null test on the title view.
                            if ((titleView != null ? 1 : 0) == 1) {
                                // This step sets counter from sequenceIndex, and the parity of the
                                // sum chooses the subtitle path.
                                int next3 = sequenceIndex + 31;
                                counter = next3 % 128;
                                TextView subtitleView;
                                if (next3 % 2 != 0) {
                                    try {
                                        viewId = R.id.subtitle_text;
                                        subtitleView = (TextView)ViewFinder.findChildView(rootView, viewId);
                                    } catch (Exception ex1) {
                                        ex = ex1;
                                        throw ex;
                                    }
                                    int check;
                                    try {
                                        int probe = 49 / 0;
                                        check = subtitleView != null ? 67 : 21;
                                    } catch (Throwable ex1) {
                                        throw ex1;
                                    }
                                    if (check == 21) {
                                        break lookup;
                                    }
                                } else {
                                    // An even next3 takes this branch; 75 marks a subtitle that
                                    // was found, 70 one that is missing.
                                    viewId = R.id.subtitle_text;
                                    subtitleView = (TextView)ViewFinder.findChildView(rootView, viewId);
                                    if ((subtitleView != null ? 75 : 70) == 70) {
                                        break lookup;
                                    }
                                }
                                viewId = R.id.description_text;
                                TextView descriptionView = (TextView)ViewFinder.findChildView(rootView, viewId);
                                // The ternary gives 0 for a description that was found, so the
                                // nested lookups go on only when it exists.
                                if ((descriptionView != null ? 0 : 1) != 1) {
                                    viewId = R.id.card_image;
                                    ImageView imageView = (ImageView)ViewFinder.findChildView(rootView, viewId);
                                    if (imageView != null) {
                                        // sequenceIndex is set from counter here, and the parity
                                        // of the sum selects the footer path.
                                        int next4 = counter + 117;
                                        sequenceIndex = next4 % 128;
                                        TextView footerView;
                                        if (next4 % 2 == 0) {
                                            viewId = R.id.footer_text;
                                            footerView = (TextView)ViewFinder.findChildView(rootView, viewId);
                                            try {
                                                int length = ((Object[])null).length;
                                            } catch (Throwable ex1) {
                                                throw ex1;
                                            }
                                            if (footerView == null) {
                                                break lookup;
                                            }
                                        } else {
                                            // An odd next4 takes this direct lookup of the footer.
                                            viewId = R.id.footer_text;
                                            footerView = (TextView)ViewFinder.findChildView(rootView, viewId);
                                            if ((footerView != null ? 1 : 0) != 1) {
                                                break lookup;
                                            }
                                        }
                                        viewId = R.id.thumb_image;
                                        ImageView thumbView = (ImageView)ViewFinder.findChildView(rootView, viewId);
                                        if (thumbView != null) {
                                            viewId = R.id.action_text;
                                            TextView actionView = (TextView)ViewFinder.findChildView(rootView, viewId);
                                            if (actionView != null) {
                                                RootLayout root;
                                                // The root is cast once, and the same reference is
                                                // passed as both root and rootContainer.
                                                RootLayout selected = root = (RootLayout)rootView;
                                                return new ProgressCardBinding(root, firstIcon, secondIcon, button, progressBar,
                                                         titleView, subtitleView, descriptionView, imageView, footerView,
                                                         thumbView, actionView, selected);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Error path: viewId names the first view that was missing, for example
            // R.id.card_button when the button lookup returns null, and its full resource name is
            // appended to the message.
            Resources resources;
            try {
                resources = rootView.getResources();
            } catch (Exception ex1) {
                throw ex1;
            }
            String resourceName;
            try {
                resourceName = resources.getResourceName(viewId);
            } catch (Exception ex1) {
                ex = ex1;
                throw ex;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable ex) {
            // Every throwable from the lookups or from the resource name query is passed to
            // rethrow, which throws it as it is.
            throw rethrow(ex);
        }
    }

    /**
     * Throws the given throwable unchanged. The cast to T is erased, so checked exceptions pass
     * without a throws clause, and the RuntimeException return type lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T)ex;
    }
}
