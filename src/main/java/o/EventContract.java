package o;

/**
 * defines contract regarding event processing.
 */
public interface EventContract {

    /**
     * Selects how a record is stamped and tagged. Web and PayLoad take their timestamp from the
     * record, and Web also forces source 1. The constant names are what valueOf and name() match,
     * so renaming one changes them.
     */
    enum Kind {
        /**
         * when a touch timing is triggered.
         */
        Touch,

        /**
         * when a new activity timing is triggered.
         */
        Activity,

        /**
         * when a new fragment timing is triggered.
         */
        Fragment,

        /**
         * when a screen name fragment timing is triggered.
         */
        StartScreenName,

        /**
         * when a backbutton timing is triggered.
         */
        Key,

        /**
         * when a tilt timing is triggered.
         */
        Tilt,

        /**
         * when a new view is painted.
         */
        View,

        /**
         * when a web event occurs.
         */
        Web,

        /**
         * when a modal is a rendered.
         */
        Dialog,

        /**
         * when a crash occurs.
         */
        Crash,

        /**
         * when a custom event is reported.
         */
        Custom,

        /**
         * Unlike its neighbours this constant is lower-case. valueOf and name() use the spelling
         * exactly as written.
         */
        sessionAggregation,

        /**
         * reports Http metrics state.
         */
        PayLoad,

        /**
         * reports ScreenMetrics state.
         */
        PageUnload,

        /**
         * reports Application Was backgrounded.
         */
        AppBackground,

        /**
         * reports on Debug Events
         */
        Debug,

        /**
         * reports on Metrics Events
         */
        Metrics,

        /**
         * reports Application connectivity state.
         */
        NetworkConnected,

        /**
         * reports Application connectivity state.
         */
        NetworkLost
    }
}
