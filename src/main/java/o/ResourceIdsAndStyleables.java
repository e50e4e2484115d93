/*
 * Holds integer identifiers and integer arrays as compile-time constants, grouped into nested
 * classes that contain only static final fields and no behaviour. Nothing here is computed. The
 * int fields are constant expressions, so Java copies their values into the code that reads them
 * when that code is compiled. A changed value therefore reaches a caller only after the caller is
 * compiled again.
 */
package o;

// Resource identifiers: bools, colors, view ids, layouts and styleable attribute arrays with their indices.
public final class ResourceIdsAndStyleables {
    /**
     * Single-constant group; a caller reaches the value as
     * ResourceIdsAndStyleables.onGetStatsCompleted.mapsEnabledRes.
     */
    public static final class onGetStatsCompleted {
        public static final int mapsEnabledRes = 2131034119;
    }

    /**
     * The class shares its simple name with its first field and with a field in Ids. Java keeps
     * type names and field names apart, so each reference resolves by its qualifier:
     * IPackageStatsObserver.IPackageStatsObserver is the int below.
     */
    public static final class IPackageStatsObserver {
        public static final int IPackageStatsObserver = 2131099852;
        /**
         * A field name may contain $, so IPackageStatsObserver$Stub is an ordinary identifier here
         * and does not name a nested class.
         */
        public static final int IPackageStatsObserver$Stub = 2131099712;
        public static final int asInterface = 2131099850;
        public static final int cacheSizeRes = 2131099846;
    }

    /**
     * Ids reuses field names found in other groups but holds different values. Always qualify with
     * the class name: Ids.asInterface and IPackageStatsObserver.asInterface are different numbers.
     */
    public static final class Ids {
        public static final int IPackageStatsObserver = 2131363026;
        public static final int IPackageStatsObserver$Stub = 2131363380;
        public static final int asInterface = 2131362199;
        public static final int onGetStatsCompleted = 2131363225;
    }

    /**
     * asInterface is also a field name in IPackageStatsObserver and Ids; here it names a class
     * holding two more constants.
     */
    public static final class asInterface {
        public static final int dialogLayoutRes = 2131558777;
        public static final int onGetStatsCompleted = 2131558778;
    }

    /**
     * Stub mixes two kinds of members: 22 int constants that together take each value from 0 to 21
     * exactly once, and int arrays, several of them empty.
     */
    public static final class Stub {
        public static final int IconCompatParcelizer = 11;
        public static final int MediaBrowserCompat$CustomActionResultReceiver = 8;
        public static final int MediaBrowserCompat$ItemReceiver = 10;
        public static final int MediaBrowserCompat$MediaItem = 9;
        public static final int MediaBrowserCompat$MediaItem$1 = 15;
        public static final int MediaBrowserCompat$SearchResultReceiver = 14;
        public static final int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = 19;
        public static final int MediaDescriptionCompat = 17;
        public static final int MediaDescriptionCompat$1 = 16;
        public static final int MediaMetadataCompat = 13;
        public static final int MediaSessionCompat$QueueItem = 18;
        /**
         * RatingCompat$1, just below, holds 21, the highest of the int constants.
         */
        public static final int RatingCompat = 20;
        public static final int RatingCompat$1 = 21;
        public static final int RemoteActionCompatParcelizer = 6;
        public static final int parcelIndex = 7;
        public static final int createFromParcel = 1;
        public static final int describeContents = 2;
        public static final int newArray = 3;
        public static final int read = 5;
        public static final int toString = 4;
        public static final int write = 12;
        public static final int writeToParcel = 0;
        /**
         * Each non-empty array below lists its values in ascending order. Inserting a value shifts
         * the position of every later entry, so code that reads an entry by its position would
         * then read a different value.
         */
        public static final int[] IPackageStatsObserver = new int[0];
        public static final int[] onGetStatsCompleted = {16842931};
        public static final int[] asInterface = {16843071};
        public static final int[] IPackageStatsObserver$Stub = new int[0];
        public static final int[] appAttrs = {2130968666, 2130968673, 2130968860, 2130969209, 2130969764, 2130969916};
        public static final int[] appAttrPair = {2130969112, 2130969255};
        public static final int[] onTransact = new int[0];
        /**
         * asBinder and addOnNewIntentListener hold the same six values but are two distinct array
         * objects. Comparing them with == gives false, and a write to one does not show in the
         * other.
         */
        public static final int[] asBinder = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] systemAttrPair = {16842960, 16843161};
        /**
         * 16843161 appears in systemAttrPair, systemAttrs and
         * addOnPictureInPictureModeChangedListener, at positions 1, 0 and 0.
         */
        public static final int[] systemAttrs = {16843161, 16843849, 16843850, 16843851};
        public static final int[] emptyAttrs = new int[0];
        public static final int[] colorAttrs = {16843033, 2130969729, 2130969898, 2130969899};
        public static final int[] mixedAttrs = {16843074, 2130969892, 2130969893, 2130969894};
        /**
         * PackageStats and PlaybackStateCompat$1 are the longest arrays here, with seven entries
         * each.
         */
        public static final int[] PackageStats = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static final int[] noAttrs = new int[0];
        public static final int[] blankAttrs = new int[0];
        public static final int[] PackageStats$1 = new int[0];
        public static final int[] MediaMetadataCompat$1 = {2130968624};
        public static final int[] MediaSessionCompat$QueueItem$1 = {2130969640, 2130969690};
        public static final int[] MediaSessionCompat$Token = {16843016, 2130968788, 2130968789, 2130968790};
        public static final int[] MediaSessionCompat$Token$1 = {16843173, 16843551, 16844359, 2130968625, 2130969296};
        public static final int[] MediaSessionCompat$ResultReceiverWrapper = {16843015, 2130968744, 2130968755, 2130968756};
        public static final int[] MediaSessionCompat$ResultReceiverWrapper$1 = new int[0];
        /**
         * The values are consecutive, from 2130969185 to 2130969191, so position i holds
         * 2130969185 + i.
         */
        public static final int[] PlaybackStateCompat$1 = {2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191};
        public static final int[] ParcelableVolumeInfo$1 = new int[0];
        public static final int[] PlaybackStateCompat$CustomAction = {16842755, 16842960, 16842961};
        public static final int[] PlaybackStateCompat = {16842755, 16842961};
        public static final int[] ParcelableVolumeInfo = new int[0];
        public static final int[] PlaybackStateCompat$CustomAction$1 = {16843173, 16844052};
        public static final int[] createFullyDrawnExecutor = new int[0];
        /**
         * access$001 starts with 16842931, the single value held by onGetStatsCompleted, followed
         * by three more.
         */
        public static final int[] access$001 = {16842931, 16842996, 16842997, 16843137};
        public static final int[] ResultReceiver$1 = {16843436, 16843437};
        public static final int[] initViewTreeOwners = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static final int[] addOnMultiWindowModeChangedListener = new int[0];
        public static final int[] addMenuProvider = new int[0];
        public static final int[] addContentView = {16843126, 16843465, 2130969588};
        public static final int[] addOnConfigurationChangedListener = {2130969740};
        public static final int[] addOnContextAvailableListener = {2130969590, 2130969596};
        public static final int[] getActivityResultRegistry = new int[0];
        public static final int[] addOnTrimMemoryListener = new int[0];
        public static final int[] addOnNewIntentListener = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        public static final int[] addOnPictureInPictureModeChangedListener = {16843161};
        public static final int[] ensureViewModelStore = new int[0];
        public static final int[] getDefaultViewModelProviderFactory = new int[0];
        public static final int[] getLifecycle = new int[0];
        public static final int[] getLastCustomNonConfigurationInstance = {16842752, 16842970, 2130969592, 2130969595, 2130969876};
        public static final int[] getDefaultViewModelCreationExtras = {16842964, 2130968675, 2130968676};
        /**
         * getFullyDrawnReporter is the last member, and its three values are also in ascending
         * order.
         */
        public static final int[] getFullyDrawnReporter = {16842960, 16842994, 16842995};
    }
}
