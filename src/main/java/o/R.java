package o;

public final class R {

    // Attribute indices and attribute id arrays used when reading styled attributes.
    public static final class attr {
        public static final int attr1;
        public static final int attr2;

        static {
            attr1 = 2130969502;
            attr2 = 2130969957;
        }
    
        // from R.5.java
        public static final int ActionBar = 7;
        public static final int ActionMenuPresenterSavedState1 = 1;
        public static final int ActionMode = 87;
        public static final int ActionModeCallback = 88;
        public static final int ActivityResultCallback = 1;
        public static final int ActivityResultContract = 4;
        public static final int ActivityResultLauncher = 13;
        public static final int ActivityResultRegistry1 = 1;
        public static final int AppCompatActivity = 18;
        public static final int AppCompatDelegate = 81;
        public static final int AppCompatDialogFragment = 83;
        public static final int AppCompatSpinnerSavedState1 = 81;
        public static final int BiometricFragment = 17;
        public static final int CLParsingException = 15;
        public static final int ComponentActivity3 = 105;
        public static final int ComponentActivity4 = 104;
        public static final int ComponentActivity5 = 101;
        public static final int ComponentActivityExtraData = 55;
        public static final int Consumer = 1;
        public static final int CoordinatorLayout = 46;
        public static final int CoordinatorLayoutSavedState1 = 51;
        public static final int DialogFragment = 10;
        public static final int DrawerLayoutSavedState1 = 0;
        public static final int DropDownListView = 96;
        public static final int EmojiCompatInitializer1 = 1;
        public static final int IconCompat = 1;
        public static final int IconCompatParcelizer = 1;
        public static final int ImmLeaksCleaner = 102;
        public static final int IntentSenderRequestCompanionCreator1 = 24;
        public static final int Keep = 26;
        public static final int MediaBrowserCompatCustomActionResultReceiver = 19;
        public static final int MediaBrowserCompatItemReceiver = 5;
        public static final int MediaBrowserCompatMediaItem = 0;
        public static final int MediaBrowserCompatMediaItem1 = 2;
        public static final int MediaBrowserCompatSearchResultReceiver = 4;
        public static final int MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver = 34;
        public static final int MediaDescriptionCompat = 3;
        public static final int MediaDescriptionCompat1 = 18;
        public static final int MediaMetadataCompat = 6;
        public static final int MediaMetadataCompat1 = 27;
        public static final int MediaSessionCompatQueueItem = 35;
        public static final int MediaSessionCompatQueueItem1 = 39;
        public static final int MediaSessionCompatResultReceiverWrapper = 36;
        public static final int MediaSessionCompatResultReceiverWrapper1 = 40;
        public static final int MediaSessionCompatToken = 38;
        public static final int MediaSessionCompatToken1 = 37;
        public static final int MenuHostHelperLambda0 = 4;
        public static final int MenuProvider = 2;
        public static final int NonNull = 8;
        public static final int Nullable = 23;
        public static final int OnBackPressedDispatcher = 112;
        public static final int OnBackPressedDispatcherLifecycleOnBackPressedCancellable = 113;
        public static final int OnContextAvailableListener = 0;
        public static final int OperationCanceledException = 0;
        public static final int ParcelableVolumeInfo = 45;
        public static final int ParcelableVolumeInfo1 = 41;
        public static final int ParseException = 5;
        public static final int PlaybackStateCompat = 42;
        public static final int PlaybackStateCompat1 = 43;
        public static final int PlaybackStateCompatCustomAction = 44;
        public static final int PlaybackStateCompatCustomAction1 = 49;
        public static final int RatingCompat = 25;
        public static final int RatingCompat1 = 26;
        public static final int RemoteActionCompat = 61;
        public static final int RemoteActionCompatParcelizer = 14;
        public static final int RequiresApi = 3;
        public static final int ResultReceiver1 = 48;
        public static final int SearchView = 117;
        public static final int SharedElementCallback = 66;
        public static final int TaskStackBuilder = 65;
        public static final int Toolbar = 10;
        public static final int ToolbarSavedState1 = 12;
        public static final int VisibleForTesting = 5;
        public static final int WindowInsetsCompatImpl = 0;
        public static final int WindowInsetsCompatImpl20 = 14;
        public static final int WindowInsetsCompatImpl21 = 18;
        public static final int WindowInsetsCompatImpl28 = 16;
        public static final int WindowInsetsCompatImpl30 = 1;
        public static final int access000 = 6;
        public static final int access001 = 46;
        public static final int access200 = 8;
        public static final int addCancellable = 107;
        public static final int addContentView = 55;
        public static final int addMenuProvider = 52;
        public static final int addOnConfigurationChangedListener = 51;
        public static final int addOnContextAvailableListener = 54;
        public static final int addOnMultiWindowModeChangedListener = 53;
        public static final int addOnNewIntentListener = 57;
        public static final int addOnPictureInPictureModeChangedListener = 58;
        public static final int addOnTrimMemoryListener = 60;
        public static final int attachBaseContext = 21;
        public static final int binderAttrIndex = 17;
        public static final int callStartTransitionListener = 5;
        public static final int checkSelfPermission = 64;
        public static final int closeOptionsMenu = 22;
        public static final int consumeDisplayCutout = 1;
        public static final int consumeStableInsets = 3;
        public static final int consumeSystemWindowInsets = 7;
        public static final int copyRootViewBounds = 4;
        public static final int copyWindowDataInto = 6;
        public static final int create = 11;
        public static final int createCount = 9;
        public static final int createDeviceProtectedStorageContext = 68;
        public static final int createFilesDir = 67;
        public static final int createFragmentContainer = 5;
        public static final int createFromParcel = 22;
        public static final int createFullyDrawnExecutor = 50;
        public static final int dismiss = 1;
        public static final int dismissAllowingStateLoss = 4;
        public static final int dismissInternal = 7;
        public static final int dismissNow = 0;
        public static final int dispatchKeyEvent = 15;
        public static final int dispatchKeyShortcutEvent = 50;
        public static final int dump = 9;
        public static final int ensureViewModelStore = 56;
        public static final int equals = 5;
        public static final int evictAll = 5;
        public static final int evictionCount = 0;
        public static final int findFragmentByWho = 8;
        public static final int findViewById = 19;
        public static final int generateActivityResultKey = 11;
        public static final int get = 7;
        public static final int getActivity = 14;
        public static final int getActivityResultRegistry = 59;
        public static final int getAllowEnterTransitionOverlap = 10;
        public static final int getAllowReturnTransitionOverlap = 12;
        public static final int getAnimatingAway = 13;
        public static final int getColor = 71;
        public static final int getColorStateList = 69;
        public static final int getDefaultViewModelCreationExtras = 61;
        public static final int getDefaultViewModelProviderFactory = 65;
        public static final int getDelegate = 16;
        public static final int getDialog = 9;
        public static final int getDisplayCutout = 8;
        public static final int getDrawerToggleDelegate = 17;
        public static final int getEnabledChangedCallback = 110;
        public static final int getEnterTransition = 0;
        public static final int getExtraData = 54;
        public static final int getFullyDrawnReporter = 63;
        public static final int getInsets = 0;
        public static final int getInsetsForType = 15;
        public static final int getInsetsIgnoringVisibility = 9;
        public static final int getLastCustomNonConfigurationInstance = 64;
        public static final int getLifecycle = 62;
        public static final int getMenuInflater = 14;
        public static final int getMinimumMaxLifecycleState = 4;
        public static final int getOnBackPressedDispatcher = 70;
        public static final int getResources = 28;
        public static final int getRootStableInsets = 10;
        public static final int getSavedStateRegistry = 67;
        public static final int getShowsDialog = 11;
        public static final int getSupportActionBar = 29;
        public static final int getSupportParentActivityIntent = 25;
        public static final int getSystemGestureInsets = 1;
        public static final int getSystemServiceName = 1;
        public static final int getSystemWindowInsets = 2;
        public static final int getTappableElementInsets = 4;
        public static final int getTargetFragment = 1;
        public static final int getTheme = 0;
        public static final int getViewModelStore = 69;
        public static final int getVisibleInsets = 11;
        public static final int handleOnBackPressed = 108;
        public static final int hashCode = 3;
        public static final int hitCount = 4;
        public static final int initDelegate = 0;
        public static final int initLifecycle = 3;
        public static final int initViewTreeOwners = 47;
        public static final int inset = 1;
        public static final int instantiate = 2;
        public static final int invalidateMenu = 66;
        public static final int invalidateOptionsMenu = 30;
        public static final int isCancelable = 3;
        public static final int isConsumed = 0;
        public static final int isDeviceProtectedStorage = 0;
        public static final int isEnabled = 109;
        public static final int isRound = 7;
        public static final int isTypeVisible = 17;
        public static final int isVisible = 6;
        public static final int ComponentActivityLambda0 = 68;
        public static final int ComponentActivityLambda1 = 74;
        public static final int ComponentActivityLambda2 = 73;
        public static final int loadReflectionField = 12;
        public static final int maxSize = 1;
        public static final int missCount = 3;
        public static final int newArray = 15;
        public static final int onActivityResult = 75;
        public static final int onAttach = 1;
        public static final int onAuthenticationError = 16;
        public static final int onAuthenticationFailed = 18;
        public static final int onBackPressed = 72;
        public static final int onCancel = 4;
        public static final int onConfigurationChanged = 71;
        public static final int onContentChanged = 2;
        public static final int onCreate = 79;
        public static final int onCreateDialog = 3;
        public static final int onCreatePanelMenu = 78;
        public static final int onCreateSupportNavigateUpTaskStack = 54;
        public static final int onDestroy = 32;
        public static final int onDestroyView = 2;
        public static final int onDetach = 5;
        public static final int onDismiss = 8;
        public static final int onFindViewById = 6;
        public static final int onGetLayoutInflater = 7;
        public static final int onHasView = 10;
        public static final int onKeyDown = 31;
        public static final int onLocalesChanged = 34;
        public static final int onMenuItemSelected = 80;
        public static final int onMenuOpened = 33;
        public static final int onMultiWindowModeChanged = 76;
        public static final int onNewIntent = 77;
        public static final int onNightModeChanged = 56;
        public static final int onPanelClosed = 82;
        public static final int onPictureInPictureModeChanged = 81;
        public static final int onPostCreate = 59;
        public static final int onPostResume = 55;
        public static final int onPreparePanel = 85;
        public static final int onPrepareSupportNavigateUpTaskStack = 57;
        public static final int onRequestPermissionsResult = 84;
        public static final int onRetainCustomNonConfigurationInstance = 83;
        public static final int onRetainNonConfigurationInstance = 87;
        public static final int onSaveInstanceState = 86;
        public static final int onStart = 58;
        public static final int onStop = 67;
        public static final int onSupportActionModeFinished = 66;
        public static final int onSupportActionModeStarted = 64;
        public static final int onSupportContentChanged = 65;
        public static final int onSupportNavigateUp = 60;
        public static final int onTitleChanged = 69;
        public static final int onTrimMemory = 89;
        public static final int onViewStateRestored = 9;
        public static final int onWindowStartingSupportActionMode = 68;
        public static final int openOptionsMenu = 72;
        public static final int peekAvailableContext = 88;
        public static final int performMenuItemShortcut = 20;
        public static final int prepareCallInternal = 0;
        public static final int prepareDialog = 2;
        public static final int put = 6;
        public static final int putCount = 2;
        public static final int putExtraData = 56;
        public static final int registerForActivityResult = 90;
        public static final int registerOnPreAttachListener = 7;
        public static final int registerReceiver = 0;
        public static final int remove = 106;
        public static final int removeMenuProvider = 94;
        public static final int removeOnConfigurationChangedListener = 93;
        public static final int removeOnContextAvailableListener = 95;
        public static final int removeOnMultiWindowModeChangedListener = 92;
        public static final int removeOnNewIntentListener = 91;
        public static final int removeOnPictureInPictureModeChangedListener = 97;
        public static final int removeOnTrimMemoryListener = 98;
        public static final int reportFullyDrawn = 99;
        public static final int requireComponentDialog = 1;
        public static final int requireDialog = 3;
        public static final int resetCallback = 0;
        public static final int resize = 10;
        public static final int restoreViewState = 6;
        public static final int safeSizeOf = 10;
        public static final int setActionBarHideOffset = 21;
        public static final int setActionBarVisibilityCallback = 20;
        public static final int setActivityChooserModel = 20;
        public static final int setAdapter = 79;
        public static final int setAllCaps = 31;
        public static final int setAllowCollapse = 116;
        public static final int setAllowStacking = 92;
        public static final int setAllowsGoneWidget = 18;
        public static final int setAppSearchData = 113;
        public static final int setAttachListener = 93;
        public static final int setAutoSizeTextTypeUniformWithConfiguration = 58;
        public static final int setAutoSizeTextTypeUniformWithPresetSizes = 55;
        public static final int setAutoSizeTextTypeWithDefaults = 57;
        public static final int setBackInvokedCallbackEnabled = 14;
        public static final int setBackgroundDrawable = 19;
        public static final int setBackgroundResource = 85;
        public static final int setBaselineAligned = 99;
        public static final int setBaselineAlignedChildIndex = 98;
        public static final int setButtonDrawable = 64;
        public static final int setCancelable = 0;
        public static final int setCardElevation = 3;
        public static final int setCheckMarkDrawable = 61;
        public static final int setCheckable = 89;
        public static final int setChecked = 95;
        public static final int setCollapseContentDescription = 12;
        public static final int setCollapseIcon = 4;
        public static final int setCollapsible = 13;
        public static final int setCompoundDrawables = 16;
        public static final int setCompoundDrawablesRelative = 14;
        public static final int setCompoundDrawablesRelativeWithIntrinsicBounds = 82;
        public static final int setCompoundDrawablesWithIntrinsicBounds = 80;
        public static final int setConstraintSet = 31;
        public static final int setContentHeight = 102;
        public static final int setContentId = 42;
        public static final int setContentInsetEndWithActions = 18;
        public static final int setContentInsetsAbsolute = 0;
        public static final int setContentInsetsRelative = 15;
        public static final int setContentPadding = 5;
        public static final int setContentView = 100;
        public static final int setCustomSelectionActionModeCallback = 2;
        public static final int setCustomView = 15;
        public static final int setDebugMode = 0;
        public static final int setDecorPadding = 90;
        public static final int setDefaultActionButtonContentDescription = 22;
        public static final int setDelayedApplicationOfInitialState = 1;
        public static final int setDesignInformation = 28;
        public static final int setDividerDrawable = 100;
        public static final int setDividerPadding = 102;
        public static final int setDpMargin = 22;
        public static final int setDrawerElevation = 4;
        public static final int setDrawerLockMode = 0;
        public static final int setDropDownBackgroundResource = 25;
        public static final int setDropDownHorizontalOffset = 75;
        public static final int setDropDownVerticalOffset = 77;
        public static final int setDropDownWidth = 78;
        public static final int setElevation = 39;
        public static final int setEmojiCompatEnabled = 30;
        public static final int setEmptyVisibility = 43;
        public static final int setEnabled = 111;
        public static final int setEnabledChangedCallback = 114;
        public static final int setExpandActivityOverflowButtonContentDescription = 0;
        public static final int setExpandActivityOverflowButtonDrawable = 18;
        public static final int setExpandedActionViewsExclusive = 26;
        public static final int setExpandedFormat = 91;
        public static final int setFilterRedundantCalls = 38;
        public static final int setFilters = 56;
        public static final int setFirstBaselineToTopHeight = 87;
        public static final int setFirstHorizontalBias = 14;
        public static final int setFirstHorizontalStyle = 0;
        public static final int setFirstVerticalBias = 2;
        public static final int setFirstVerticalStyle = 20;
        public static final int setFitsSystemWindows = 45;
        public static final int setForceShowIcon = 101;
        public static final int setGravity = 101;
        public static final int setGroupDividerEnabled = 97;
        public static final int setGuidelineBegin = 40;
        public static final int setGuidelineEnd = 41;
        public static final int setGuidelinePercent = 44;
        public static final int setHasDecor = 6;
        public static final int setHasNonEmbeddedTabs = 23;
        public static final int setHideOnContentScrollEnabled = 16;
        public static final int setHorizontalAlign = 1;
        public static final int setHorizontalGap = 6;
        public static final int setHorizontalGravity = 104;
        public static final int setHorizontalStyle = 7;
        public static final int setHoverListener = 106;
        public static final int setIcon = 92;
        public static final int setIconified = 120;
        public static final int setIconifiedByDefault = 119;
        public static final int setId = 27;
        public static final int setImageBitmap = 69;
        public static final int setImageDrawable = 65;
        public static final int setImageLevel = 70;
        public static final int setImageResource = 71;
        public static final int setImageURI = 72;
        public static final int setImeOptions = 121;
        public static final int setInflatedId = 13;
        public static final int setInitialActivityCount = 21;
        public static final int setInputType = 118;
        public static final int setInteractionEnabled = 4;
        public static final int setInterpolatedProgress = 10;
        public static final int setItemInvoker = 94;
        public static final int setKeyListener = 28;
        public static final int setLastBaselineToBottomHeight = 86;
        public static final int setLastHorizontalBias = 5;
        public static final int setLastHorizontalStyle = 3;
        public static final int setLastVerticalBias = 4;
        public static final int setLastVerticalStyle = 10;
        public static final int setLayoutInflater = 11;
        public static final int setLayoutResource = 19;
        public static final int setLineHeight = 89;
        public static final int setLogo = 24;
        public static final int setLogoDescription = 17;
        public static final int setMargin = 26;
        public static final int setMaxCardElevation = 4;
        public static final int setMaxElementsWrap = 11;
        public static final int setMaxHeight = 29;
        public static final int setMaxWidth = 122;
        public static final int setMeasureWithLargestChildEnabled = 105;
        public static final int setMenu = 17;
        public static final int setMenuCallbacks = 8;
        public static final int setMenuPrepared = 13;
        public static final int setMinHeight = 30;
        public static final int setMinWidth = 32;
        public static final int setMinimumHeight = 2;
        public static final int setMinimumWidth = 1;
        public static final int setNavigationContentDescription = 9;
        public static final int setNavigationIcon = 3;
        public static final int setNavigationOnClickListener = 6;
        public static final int setNestedScrollingEnabled = 0;
        public static final int setOnCloseListener = 1;
        public static final int setOnConstraintsChanged = 33;
        public static final int setOnDismissListener = 15;
        public static final int setOnFitSystemWindowsListener = 97;
        public static final int setOnHide = 13;
        public static final int setOnHierarchyChangeListener = 48;
        public static final int setOnInflateListener = 20;
        public static final int setOnMenuItemClickListener = 3;
        public static final int setOnQueryTextListener = 123;
        public static final int setOnSearchClickListener = 0;
        public static final int setOnShow = 12;
        public static final int setOnSuggestionListener = 2;
        public static final int setOptimizationLevel = 34;
        public static final int setOrientation = 111;
        public static final int setOverflowIcon = 23;
        public static final int setOverflowReserved = 7;
        public static final int setOverlayMode = 27;
        public static final int setOverriddenInsets = 5;
        public static final int setPadding = 90;
        public static final int setPaddingBottom = 9;
        public static final int setPaddingLeft = 12;
        public static final int setPaddingRelative = 8;
        public static final int setPaddingRight = 8;
        public static final int setPaddingTop = 3;
        public static final int setPopupBackgroundDrawable = 76;
        public static final int setPopupBackgroundResource = 83;
        public static final int setPopupCallback = 98;
        public static final int setPopupTheme = 6;
        public static final int setPrecomputedText = 85;
        public static final int setPresenter = 5;
        public static final int setPreventCornerOverlap = 9;
        public static final int setPrimaryBackground = 106;
        public static final int setProgress = 7;
        public static final int setPrompt = 84;
        public static final int setProvider = 17;
        public static final int setQuery = 6;
        public static final int setQueryHint = 5;
        public static final int setQueryRefinementEnabled = 7;
        public static final int setRadius = 7;
        public static final int setReferencedIds = 23;
        public static final int setRootViewData = 9;
        public static final int setRootWindowInsets = 8;
        public static final int setScene = 9;
        public static final int setSearchableInfo = 4;
        public static final int setSelected = 112;
        public static final int setSelector = 95;
        public static final int setShortcut = 100;
        public static final int setShowDividers = 107;
        public static final int setShowText = 9;
        public static final int setShowingForActionMode = 19;
        public static final int setShowsDialog = 2;
        public static final int setSmoothScrollingEnabled = 3;
        public static final int setSplitBackground = 103;
        public static final int setSplitTrack = 8;
        public static final int setStableInsets = 13;
        public static final int setStackedBackground = 105;
        public static final int setState = 11;
        public static final int setStatusBarBackground = 47;
        public static final int setStatusBarBackgroundColor = 49;
        public static final int setStatusBarBackgroundResource = 53;
        public static final int setSubmitButtonEnabled = 3;
        public static final int setSubtitle = 107;
        public static final int setSubtitleTextAppearance = 5;
        public static final int setSubtitleTextColor = 7;
        public static final int setSupportActionBar = 71;
        public static final int setSupportAllCaps = 59;
        public static final int setSupportBackgroundTintList = 29;
        public static final int setSupportBackgroundTintMode = 33;
        public static final int setSupportButtonTintList = 63;
        public static final int setSupportButtonTintMode = 62;
        public static final int setSupportCheckMarkTintList = 67;
        public static final int setSupportCheckMarkTintMode = 68;
        public static final int setSupportCompoundDrawablesTintList = 32;
        public static final int setSupportCompoundDrawablesTintMode = 35;
        public static final int setSupportImageTintList = 74;
        public static final int setSupportImageTintMode = 73;
        public static final int setSupportProgress = 70;
        public static final int setSupportProgressBarIndeterminate = 74;
        public static final int setSupportProgressBarIndeterminateVisibility = 75;
        public static final int setSupportProgressBarVisibility = 73;
        public static final int setTabContainer = 22;
        public static final int setTabSelected = 114;
        public static final int setTag = 25;
        public static final int setTextAppearance = 54;
        public static final int setTextClassifier = 66;
        public static final int setTextFuture = 88;
        public static final int setTextMetricsParamsCompat = 91;
        public static final int setTextOn = 7;
        public static final int setTextSize = 60;
        public static final int setTheme = 77;
        public static final int setThreshold = 10;
        public static final int setThumbDrawable = 8;
        public static final int setThumbResource = 11;
        public static final int setThumbTextPadding = 0;
        public static final int setThumbTintList = 9;
        public static final int setThumbTintMode = 2;
        public static final int setTitle = 96;
        public static final int setTitleMargin = 1;
        public static final int setTitleMarginBottom = 2;
        public static final int setTitleMarginEnd = 10;
        public static final int setTitleMarginStart = 8;
        public static final int setTitleMarginTop = 4;
        public static final int setTitleOptional = 28;
        public static final int setTitleTextAppearance = 15;
        public static final int setTitleTextColor = 14;
        public static final int setTrackDrawable = 3;
        public static final int setTrackResource = 6;
        public static final int setTrackTintList = 1;
        public static final int setTrackTintMode = 5;
        public static final int setTransition = 15;
        public static final int setTransitionDuration = 19;
        public static final int setTransitionListener = 16;
        public static final int setTransitionState = 17;
        public static final int setType = 24;
        public static final int setTypeface = 94;
        public static final int setUiOptions = 18;
        public static final int setUseCompatPadding = 6;
        public static final int setVerticalAlign = 8;
        public static final int setVerticalGap = 2;
        public static final int setVerticalGravity = 109;
        public static final int setVerticalStyle = 6;
        public static final int setVisibility = 104;
        public static final int setWeightSum = 108;
        public static final int setWindowCallback = 24;
        public static final int setWindowTitle = 4;
        public static final int setWrapMode = 5;
        public static final int setupDialog = 4;
        public static final int shouldDumpInternalState = 60;
        public static final int shouldSkipDump = 52;
        public static final int size = 12;
        public static final int sizeOf = 11;
        public static final int snapshot = 8;
        public static final int startActivity = 3;
        public static final int startActivityForResult = 96;
        public static final int startForegroundService = 2;
        public static final int startIntentSenderForResult = 103;
        public static final int startSupportActionMode = 76;
        public static final int superDispatchKeyEvent = 62;
        public static final int supportInvalidateOptionsMenu = 79;
        public static final int supportNavigateUpTo = 80;
        public static final int supportRequestWindowFeature = 78;
        public static final int supportShouldUpRecreateTask = 82;
        public static final int trimToSize = 13;
        public static final int valueOf = 17;
        public static final int values = 18;
        public static final int write = 16;
        public static final int[] toolbarAttrIds;
        public static final int[] genericAttrIds;
        public static final int[] stubAttrIds;
        public static final int[] interfaceAttrIds;
        public static final int[] mainAttrIds;
        public static final int[] binderAttrIds;
        public static final int[] spinnerAttrIds;
        public static final int[] dialogAttrIds;
        public static final int[] transactAttrIds;
        public static final int[] stubExtraAttrIds;
        public static final int[] switchAttrIds;
        public static final int[] menuAttrIds;
        public static final int[] PackageStats;
        public static final int[] drawerAttrIds;
        public static final int[] themeAttrIds;
        public static final int[] singleAttrIds;
        public static final int[] writeToParcel;
        public static final int[] toString;
        public static final int[] describeContents;
        public static final int[] PackageStats1;
        public static final int[] read;
        public static final int[] removeCancellable;
        public static final int[] ActivityResult1;
        public static final int[] ActivityResultRegistry;
        public static final int[] setTransitioning;
        public static final int[] setOnQueryTextFocusChangeListener;
        public static final int[] SearchViewSavedState1;
        public static final int[] setSuggestionsAdapter;
        public static final int[] setTextOff;
        public static final int[] setSwitchTextAppearance;
        public static final int[] setSwitchMinWidth;
        public static final int[] setSwitchPadding;
        public static final int[] setSwitchTypeface;
        public static final int[] setContentInsetStartWithNavigation;
        public static final int[] BiometricPromptResetCallbackObserver;
        public static final int[] setCardBackgroundColor;
        public static final int[] onAuthenticationSucceeded;
        public static final int[] FingerprintDialogFragment;
        public static final int[] entryRemoved;
        public static final int[] setHorizontalBias;
        public static final int[] setVerticalBias;
        public static final int[] getDataDir;
        public static final int[] getAttributionTag;
        public static final int[] getCodeCacheDir;
        public static final int[] getDrawable;
        public static final int[] getExternalFilesDirs;
        public static final int[] getExternalCacheDirs;
        public static final int[] getNoBackupFilesDir;
        public static final int[] getMainExecutor;
        public static final int[] obtainAndCheckReceiverPermission;
        public static final int[] getSystemService;
        public static final int[] getObbDirs;
        public static final int[] startActivities;
        public static final int[] LocaleListCompat;
        public static final int[] MenuHostHelperLambda1;
        public static final int[] getStableInsets;
        public static final int[] getMandatorySystemGestureInsets;
        public static final int[] WindowInsetsCompatImpl29;
        public static final int[] setFillViewport;
        public static final int[] setOnScrollChangeListener;
        public static final int[] AbsSavedState2;
        public static final int[] setChildInsets;
        public static final int[] setDrawerListener;
        public static final int[] NestedScrollViewSavedState1;
        public static final int[] setScrimColor;
        public static final int[] setDrawerTitle;
        public static final int[] setDrawerShadow;
        public static final int[] BackStackRecordState1;
        public static final int[] FlexBuffersFlexBufferException;
        public static final int[] BackStackState1;
        public static final int[] EmojiCompatInitializer;
        public static final int[] access100;
        public static final int[] onActivityCreated;
        public static final int[] performCreateView;
        public static final int[] showNow;
        public static final int[] setStyle;
        public static final int[] ensureAnimationInfo;
        public static final int[] show;
        public static final int[] getEnterAnim;

        static {
            toolbarAttrIds = new int[]{2130968666, 2130968673, 2130968674, 2130968959, 2130968960, 2130968961,
                    2130968962, 2130968963, 2130968964, 2130969003, 2130969028, 2130969029, 2130969082, 2130969209,
                    2130969217, 2130969223, 2130969224, 2130969228, 2130969249, 2130969272, 2130969416, 2130969570,
                    2130969626, 2130969633, 2130969634, 2130969760, 2130969764, 2130969901, 2130969916};
            genericAttrIds = new int[]{16842931};
            stubAttrIds = new int[]{16843071};
            interfaceAttrIds = new int[0];
            mainAttrIds = new int[]{2130968666, 2130968673, 2130968860, 2130969209, 2130969764, 2130969916};
            binderAttrIds = new int[]{2130969112, 2130969255};
            spinnerAttrIds = new int[]{16842994, 2130968747, 2130968750, 2130969404, 2130969405, 2130969565,
                    2130969703, 2130969711};
            dialogAttrIds = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            transactAttrIds = new int[]{16842960, 16843161};
            stubExtraAttrIds = new int[]{16843161, 16843849, 16843850, 16843851};
            switchAttrIds = new int[]{16843033, 2130969729, 2130969898, 2130969899};
            menuAttrIds = new int[]{16843074, 2130969892, 2130969893, 2130969894};
            PackageStats = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            drawerAttrIds = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664,
                    2130969063, 2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969071,
                    2130969086, 2130969146, 2130969184, 2130969193, 2130969300, 2130969394, 2130969808, 2130969863};
            themeAttrIds = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582,
                    2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
                    2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
                    2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
                    2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968618, 2130968619, 2130968620,
                    2130968621, 2130968658, 2130968715, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743,
                    2130968752, 2130968753, 2130968791, 2130968805, 2130968873, 2130968874, 2130968875, 2130968877,
                    2130968878, 2130968879, 2130968880, 2130968905, 2130968907, 2130968929, 2130968974, 2130969025,
                    2130969026, 2130969027, 2130969034, 2130969039, 2130969075, 2130969076, 2130969079, 2130969080,
                    2130969081, 2130969223, 2130969242, 2130969400, 2130969401, 2130969402, 2130969403, 2130969406,
                    2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414,
                    2130969598, 2130969599, 2130969600, 2130969625, 2130969627, 2130969641, 2130969643, 2130969644,
                    2130969645, 2130969670, 2130969671, 2130969672, 2130969673, 2130969721, 2130969722, 2130969772,
                    2130969831, 2130969833, 2130969834, 2130969835, 2130969837, 2130969838, 2130969839, 2130969840,
                    2130969851, 2130969852, 2130969923, 2130969924, 2130969927, 2130969928, 2130969985, 2130969999,
                    2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007,
                    2130970008};
            singleAttrIds = new int[]{2130968624};
            writeToParcel = new int[]{2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781,
                    2130968782, 2130968783, 2130968784, 2130968785};
            toString = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969296};
            describeContents = new int[]{16843015, 2130968744, 2130968755, 2130968756};
            PackageStats1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                    16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130968630, 2130968633, 2130968693, 2130968694, 2130968695, 2130968787, 2130968954, 2130968955,
                    2130969062, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
                    2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969178, 2130969179,
                    2130969180, 2130969181, 2130969182, 2130969205, 2130969317, 2130969318, 2130969319, 2130969320,
                    2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
                    2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
                    2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
                    2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
                    2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
                    2130969361, 2130969362, 2130969364, 2130969365, 2130969369, 2130969370, 2130969371, 2130969372,
                    2130969373, 2130969374, 2130969375, 2130969378, 2130969389, 2130969559, 2130969560, 2130969606,
                    2130969613, 2130969618, 2130969635, 2130969636, 2130969637, 2130969947, 2130969949, 2130969951,
                    2130969990};
            read = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                    16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                    16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968693, 2130968694, 2130968695,
                    2130968787, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968951, 2130968954,
                    2130968955, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
                    2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969178, 2130969179,
                    2130969180, 2130969181, 2130969182, 2130969205, 2130969308, 2130969317, 2130969318, 2130969319,
                    2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
                    2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
                    2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
                    2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351,
                    2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
                    2130969360, 2130969361, 2130969362, 2130969364, 2130969365, 2130969369, 2130969370, 2130969371,
                    2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969383, 2130969389};
            removeCancellable = new int[]{2130969646, 2130969647, 2130969648, 2130969649};
            ActivityResult1 = new int[]{2130968957, 2130969617};
            ActivityResultRegistry = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
                    16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
                    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130968630, 2130968633, 2130968693, 2130968694, 2130968695, 2130968787, 2130968954, 2130969062,
                    2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
                    2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969178, 2130969179, 2130969180,
                    2130969181, 2130969182, 2130969205, 2130969317, 2130969318, 2130969319, 2130969323, 2130969327,
                    2130969328, 2130969329, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
                    2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969346, 2130969351,
                    2130969352, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
                    2130969362, 2130969364, 2130969365, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
                    2130969374, 2130969375, 2130969378, 2130969389, 2130969559, 2130969560, 2130969561, 2130969606,
                    2130969613, 2130969618, 2130969635, 2130969636, 2130969637, 2130969947, 2130969949, 2130969951,
                    2130969990};
            setTransitioning = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
                    16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                    16843840, 2130968630, 2130968633, 2130968693, 2130968694, 2130968695, 2130968787, 2130968950,
                    2130968954, 2130968955, 2130969022, 2130969062, 2130969164, 2130969165, 2130969166, 2130969167,
                    2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
                    2130969176, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969205, 2130969317,
                    2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
                    2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
                    2130969334, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
                    2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
                    2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969359,
                    2130969360, 2130969361, 2130969362, 2130969364, 2130969365, 2130969369, 2130969370, 2130969371,
                    2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969389, 2130969559, 2130969560,
                    2130969606, 2130969613, 2130969618, 2130969637, 2130969949, 2130969951};
            setOnQueryTextFocusChangeListener = new int[]{2130968656, 2130968997, 2130968998, 2130968999, 2130969000,
                    2130969001, 2130969002, 2130969004, 2130969005, 2130969006, 2130969505};
            SearchViewSavedState1 = new int[]{2130968654, 2130968655, 2130968692, 2130968872, 2130969067, 2130969201,
                    2130969720, 2130969877};
            setSuggestionsAdapter = new int[]{2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
                    2130969191};
            setTextOff = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969183, 2130969192, 2130969193,
                    2130969194, 2130969956};
            setSwitchTextAppearance = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                    16843275, 16844048, 16844049, 16844050, 16844051};
            setSwitchMinWidth = new int[]{16843173, 16844052};
            setSwitchPadding = new int[]{2130968627, 2130968708, 2130968733, 2130968973, 2130968994, 2130969243,
                    2130969244, 2130969245, 2130969246, 2130969589, 2130969659, 2130969660, 2130969661, 2130969992};
            setSwitchTypeface = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
                    16843558, 16843559, 16843560, 16843770, 16843840, 2130968996, 2130969200, 2130969559, 2130969561,
                    2130969947, 2130969949, 2130969951};
            setContentInsetStartWithNavigation = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
                    16843559, 16843560, 16843770, 16843840, 2130968996, 2130969200, 2130969559, 2130969561, 2130969949,
                    2130969951, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998};
            BiometricPromptResetCallbackObserver = new int[0];
            setCardBackgroundColor = new int[0];
            onAuthenticationSucceeded = new int[0];
            FingerprintDialogFragment = new int[]{2130968996, 2130969062, 2130969200, 2130969293, 2130969561,
                    2130969606, 2130969608, 2130969609, 2130969610, 2130969611, 2130969714, 2130969949};
            entryRemoved = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843770, 16843840, 2130968996, 2130969200, 2130969559, 2130969561, 2130969949, 2130969951,
                    2130969993, 2130969994, 2130969995, 2130969996, 2130969997};
            setHorizontalBias = new int[]{2130969200, 2130969561, 2130969562, 2130969563, 2130969581, 2130969583,
                    2130969584, 2130969953, 2130969954, 2130969955, 2130969987, 2130969988, 2130969989};
            setVerticalBias = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701,
                    16843702, 2130968693, 2130968694, 2130968695, 2130968787, 2130968954, 2130968955, 2130969205,
                    2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                    2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
                    2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
                    2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
                    2130969349, 2130969350, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357,
                    2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969364, 2130969365, 2130969369,
                    2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969389,
                    2130969482, 2130969489, 2130969507, 2130969511};
            getDataDir = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969029, 2130969037, 2130969490,
                    2130969698};
            getAttributionTag = new int[]{16842931, 16842996, 16842997, 16843137};
            getCodeCacheDir = new int[]{16843436, 16843437};
            getDrawable = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            getExternalFilesDirs = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
                    16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614,
                    2130968626, 2130968958, 2130969234, 2130969235, 2130969578, 2130969693, 2130969930};
            getExternalCacheDirs = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                    2130969631, 2130969754};
            getNoBackupFilesDir = new int[]{2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518};
            getMainExecutor = new int[]{2130968630, 2130968633, 2130969062, 2130969558, 2130969560, 2130969606,
                    2130969635, 2130969636, 2130969637, 2130969949};
            obtainAndCheckReceiverPermission = new int[]{2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
                    2130969553, 2130969554, 2130969555};
            getSystemService = new int[]{2130969582, 2130969585};
            getObbDirs = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692,
                    16844085, 2130968711, 2130968712, 2130969662, 2130969846, 2130969847, 2130969848, 2130969849,
                    2130969850, 2130969864, 2130969865, 2130969866, 2130969867, 2130969872, 2130969873, 2130969874,
                    2130969875};
            startActivities = new int[]{2130968637, 2130968995, 2130969308, 2130969519, 2130969559, 2130969701};
            LocaleListCompat = new int[]{2130969014, 2130969309};
            MenuHostHelperLambda1 = new int[]{2130969805, 2130969806, 2130969807};
            getStableInsets = new int[]{2130968848, 2130969803};
            getMandatorySystemGestureInsets = new int[]{2130968657, 2130969059, 2130969060, 2130969061, 2130969393,
                    2130969478, 2130969488, 2130969564, 2130969573, 2130969587, 2130969658, 2130969724, 2130969725,
                    2130969726, 2130969727, 2130969728, 2130969932, 2130969933, 2130969934};
            WindowInsetsCompatImpl29 = new int[]{16843126, 16843465, 2130969588};
            setFillViewport = new int[]{2130969740};
            setOnScrollChangeListener = new int[]{16842972, 16843551, 2130969351, 2130969559, 2130969990};
            AbsSavedState2 = new int[]{2130969590, 2130969596};
            setChildInsets = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631,
                    2130968632, 2130968659, 2130968853, 2130968948, 2130969017, 2130969203, 2130969208, 2130969216,
                    2130969236, 2130969307, 2130969638, 2130969639, 2130969667, 2130969668, 2130969669, 2130969759,
                    2130969768, 2130969977, 2130969991};
            setDrawerListener = new int[]{16842930, 16843126, 16843131, 16843362, 2130969145, 2130969258, 2130969626,
                    2130969699};
            NestedScrollViewSavedState1 = new int[]{16842960, 2130968956};
            setScrimColor = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            setDrawerTitle = new int[]{16843161};
            setDrawerShadow = new int[]{2130969019};
            BackStackRecordState1 = new int[]{16843044, 16843045, 16843074, 2130969702, 2130969723, 2130969770,
                    2130969771, 2130969773, 2130969886, 2130969887, 2130969888, 2130969935, 2130969945, 2130969946};
            FlexBuffersFlexBufferException = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
                    16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969184, 2130969193, 2130969808,
                    2130969863};
            BackStackState1 = new int[]{16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108,
                    16843692, 2130968711, 2130968712, 2130969854, 2130969864, 2130969865};
            EmojiCompatInitializer = new int[]{16842927, 16843072, 2130968745, 2130968861, 2130968862, 2130968959,
                    2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969416, 2130969418, 2130969480,
                    2130969491, 2130969567, 2130969568, 2130969626, 2130969760, 2130969762, 2130969763, 2130969901,
                    2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969913, 2130969914};
            access100 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130969947};
            onActivityCreated = new int[]{16842960, 2130968665, 2130968952, 2130968953, 2130969077, 2130969309,
                    2130969556, 2130969606, 2130969731, 2130969948, 2130969950};
            performCreateView = new int[]{2130968956, 2130969651, 2130969652, 2130969653, 2130969654};
            showNow = new int[]{16842752, 16842970, 2130969592, 2130969595, 2130969876};
            setStyle = new int[]{16842964, 2130968675, 2130968676};
            ensureAnimationInfo = new int[]{16842960, 16842994, 16842995};
            show = new int[]{16842960, 2130968576, 2130968577, 2130968847, 2130969077, 2130969237, 2130969238,
                    2130969556, 2130969561, 2130969586, 2130969606, 2130969678, 2130969948, 2130969969, 2130969986};
            getEnterAnim = new int[]{2130968951};
        }

        private attr() {
        }
    }

    public static final class drawable {
        public static final int drawable1;

        static {
            drawable1 = 2131231303;
        }
    }

    public static final class id {
        public static final int view1;
        public static final int view10;
        public static final int view11;
        public static final int view12;
        public static final int view13;
        public static final int view14;
        public static final int view2;
        public static final int view3;
        public static final int view4;
        public static final int view5;
        public static final int view6;
        public static final int view7;
        public static final int view8;
        public static final int view9;

        static {
            view1 = 2131362187;
            view2 = 2131363391;
            view3 = 2131362371;
            view4 = 2131362280;
            view5 = 2131362227;
            view6 = 2131362745;
            view7 = 2131363036;
            view8 = 2131363214;
            view9 = 2131363338;
            view10 = 2131362695;
            view11 = 2131362267;
            view12 = 2131362747;
            view13 = 2131362368;
            view14 = 2131362577;
        }
    
        // from R.4.java

        public static final int view00f5 = 2131362037;

        public static final int permissionLauncher = 2131362142;

        public static final int view02ca = 2131362506;

        public static final int view05a7 = 2131363239;

        public static final int view05ad = 2131363245;

        public static final int view05a6 = 2131363238;

        public static final int view059e = 2131363230;

        public static final int view05af = 2131363247;

        public static final int view0602 = 2131363330;

        public static final int view05ae = 2131363246;

        public static final int view05b1 = 2131363249;

        public static final int view063f = 2131363391;

        public static final int view02db = 2131362523;

        public static final int view0400 = 2131362816;

        public static final int view04c4 = 2131363012;

        public static final int ViewModelOwner = 2131362896;

        public static final int view0215 = 2131362325;

        public static final int view0173 = 2131362163;

        public static final int view02de = 2131362526;

        public static final int view0591 = 2131363217;

        public static final int bindingDelegate = 2131362245;

        public static final int bindingLazy = 2131362520;

        public static final int view0592 = 2131363218;

        public static final int view0311 = 2131362577;

        public static final int layoutResId = 2131362283;

        public static final int view04d7 = 2131363031;

        public static final int view01e5 = 2131362277;

        public static final int view01ee = 2131362286;

        public static final int permissionLauncher2 = 2131362516;

        public static final int view04d8 = 2131363032;

        public static final int recentState = 2131362522;

        public static final int sequence = 2131362537;

        public static final int view0348 = 2131362632;

        public static final int view0593 = 2131363219;

        public static final int view036c = 2131362668;
    
        // from R.5.java
        public static final int viewIdPrimary = 2131363476;
        public static final int viewIdSecondary = 2131362770;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout1;
        public static final int layout2;
        public static final int layout3;
        public static final int layout4;
        public static final int layout5;
        public static final int layout6;
        public static final int layout7;

        static {
            layout1 = 2131558803;
            layout2 = 2131558784;
            layout3 = 2131558804;
            layout4 = 2131558805;
            layout5 = 2131558783;
            layout6 = 2131558785;
            layout7 = 2131558782;
        }
    
        // from R.4.java
        public static final int layout0097 = 2131558551;
        public static final int permissionLauncher = 2131558553;
        public static final int layout009b = 2131558555;
        public static final int layout00d4 = 2131558612;
        public static final int layout00d2 = 2131558610;
        public static final int layout009a = 2131558554;
        public static final int layout0096 = 2131558550;
        public static final int layout009c = 2131558556;

        public static final int bindingDelegate = 2131558552;

        public static final int permissionLauncher2 = 2131558582;

        public static final int sequence = 2131558611;

        public static final int layoutResId = 2131558557;
    }

    public static final class string {
        public static final int string1;

        static {
            string1 = 2131689481;
        }
    }

    public static final class color {
        public static final int color1;
        public static final int color2;
        public static final int color3;

        static {
            color1 = 2131820546;
            color2 = 2131820548;
            color3 = 2131820547;
        }
    
        // from R.4.java

        public static final int color00df = 2131099871;

        public static final int color00d6 = 2131099862;
    }

    public static final class integer {
        public static final int integer1;
        public static final int integer2;
        public static final int integer3;
        public static final int integer4;
        public static final int integer5;
        public static final int integer6;
        public static final int integer7;
        public static final int integer8;

        static {
            integer1 = 2131953703;
            integer2 = 2131953702;
            integer3 = 2131953705;
            integer4 = 2131953700;
            integer5 = 2131953704;
            integer6 = 2131953707;
            integer7 = 2131953706;
            integer8 = 2131953701;
        }
    }

    public static final class mipmap {
        public static final int mipmap1;

        static {
            mipmap1 = 2132017537;
        }
    }

    public static final class styleable {
        public static final int index0;
        public static final int index1;
        public static final int index2;
        public static final int index3;
        public static final int index4;
        public static final int index5;
        public static final int index6;
        public static final int index7;
        public static final int index8;
        public static final int index9;
        public static final int[] attrs1;
        public static final int[] attrs10;
        public static final int[] attrs11;
        public static final int[] attrs12;
        public static final int[] attrs13;
        public static final int[] attrs14;
        public static final int[] attrs15;
        public static final int[] attrs16;
        public static final int[] attrs17;
        public static final int[] attrs18;
        public static final int[] attrs19;
        public static final int[] attrs2;
        public static final int[] attrs20;
        public static final int[] attrs21;
        public static final int[] attrs22;
        public static final int[] attrs23;
        public static final int[] attrs24;
        public static final int[] attrs25;
        public static final int[] attrs26;
        public static final int[] attrs27;
        public static final int[] attrs28;
        public static final int[] attrs29;
        public static final int[] attrs3;
        public static final int[] attrs30;
        public static final int[] attrs31;
        public static final int[] attrs32;
        public static final int[] attrs33;
        public static final int[] attrs34;
        public static final int[] attrs35;
        public static final int[] attrs36;
        public static final int[] attrs37;
        public static final int[] attrs38;
        public static final int[] attrs39;
        public static final int[] attrs4;
        public static final int[] attrs40;
        public static final int[] attrs41;
        public static final int[] attrs42;
        public static final int[] attrs43;
        public static final int[] attrs44;
        public static final int[] attrs45;
        public static final int[] attrs46;
        public static final int[] attrs47;
        public static final int[] attrs48;
        public static final int[] attrs49;
        public static final int[] attrs5;
        public static final int[] attrs50;
        public static final int[] attrs51;
        public static final int[] attrs52;
        public static final int[] attrs53;
        public static final int[] attrs54;
        public static final int[] attrs55;
        public static final int[] attrs6;
        public static final int[] attrs7;
        public static final int[] attrs8;
        public static final int[] attrs9;
        public static final int[] state;

        static {
            index2 = 2;
            index0 = 0;
            index7 = 7;
            index5 = 5;
            index3 = 3;
            index6 = 6;
            index4 = 4;
            index9 = 9;
            index8 = 8;
            index1 = 1;
            attrs1 = new int[]{2130968666, 2130968673, 2130968674, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969003, 2130969028, 2130969029, 2130969082, 2130969209, 2130969217, 2130969223, 2130969224, 2130969228, 2130969249, 2130969272, 2130969416, 2130969570, 2130969626, 2130969633, 2130969634, 2130969760, 2130969764, 2130969901, 2130969916};
            attrs2 = new int[]{16842931};
            attrs3 = new int[]{16843071};
            attrs4 = new int[0];
            attrs5 = new int[]{2130968666, 2130968673, 2130968860, 2130969209, 2130969764, 2130969916};
            attrs6 = new int[]{2130969112, 2130969255};
            attrs7 = new int[]{2130969512};
            attrs8 = new int[]{16842994, 2130968747, 2130968750, 2130969404, 2130969405, 2130969565, 2130969703, 2130969711};
            attrs9 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrs10 = new int[]{16842960, 16843161};
            attrs11 = new int[]{16843161, 16843849, 16843850, 16843851};
            attrs12 = new int[0];
            attrs13 = new int[]{16843033, 2130969729, 2130969898, 2130969899};
            attrs14 = new int[]{16843074, 2130969892, 2130969893, 2130969894};
            attrs15 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            state = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130969063, 2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969071, 2130969086, 2130969146, 2130969184, 2130969193, 2130969300, 2130969394, 2130969808, 2130969863};
            attrs16 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621, 2130968658, 2130968715, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968752, 2130968753, 2130968791, 2130968805, 2130968873, 2130968874, 2130968875, 2130968877, 2130968878, 2130968879, 2130968880, 2130968905, 2130968907, 2130968929, 2130968974, 2130969025, 2130969026, 2130969027, 2130969034, 2130969039, 2130969075, 2130969076, 2130969079, 2130969080, 2130969081, 2130969223, 2130969242, 2130969400, 2130969401, 2130969402, 2130969403, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969598, 2130969599, 2130969600, 2130969625, 2130969627, 2130969641, 2130969643, 2130969644, 2130969645, 2130969670, 2130969671, 2130969672, 2130969673, 2130969721, 2130969722, 2130969772, 2130969831, 2130969833, 2130969834, 2130969835, 2130969837, 2130969838, 2130969839, 2130969840, 2130969851, 2130969852, 2130969923, 2130969924, 2130969927, 2130969928, 2130969985, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008};
            attrs17 = new int[]{2130968624};
            attrs18 = new int[]{2130969640, 2130969690};
            attrs19 = new int[]{16843016, 2130968788, 2130968789, 2130968790};
            attrs20 = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969296};
            attrs21 = new int[]{16843015, 2130968744, 2130968755, 2130968756};
            attrs22 = new int[]{2130968654, 2130968655, 2130968692, 2130968872, 2130969067, 2130969201, 2130969720, 2130969877};
            attrs23 = new int[]{2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191};
            attrs24 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969183, 2130969192, 2130969193, 2130969194, 2130969956};
            attrs27 = new int[]{16842755, 16842960, 16842961};
            attrs28 = new int[]{16842755, 16842961};
            attrs29 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            attrs30 = new int[]{16843173, 16844052};
            attrs25 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969029, 2130969037, 2130969490, 2130969698};
            attrs31 = new int[]{16842931, 16842996, 16842997, 16843137};
            attrs32 = new int[]{16843436, 16843437};
            attrs33 = new int[]{2130968826, 2130969240, 2130969241};
            attrs34 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            attrs35 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968626, 2130968958, 2130969234, 2130969235, 2130969578, 2130969693, 2130969930};
            attrs36 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969631, 2130969754};
            attrs37 = new int[]{2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969503, 2130969504};
            attrs38 = new int[]{16843126, 16843465, 2130969588};
            attrs39 = new int[]{2130969740};
            attrs40 = new int[]{2130969590, 2130969596};
            attrs41 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632, 2130968659, 2130968853, 2130968948, 2130969017, 2130969203, 2130969208, 2130969216, 2130969236, 2130969307, 2130969638, 2130969639, 2130969667, 2130969668, 2130969669, 2130969759, 2130969768, 2130969977, 2130969991};
            attrs42 = new int[]{2130968751, 2130968913, 2130969663};
            attrs43 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969145, 2130969258, 2130969626, 2130969699};
            attrs44 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrs26 = new int[]{16843161};
            attrs45 = new int[]{2130969957};
            attrs46 = new int[]{2130969769};
            attrs47 = new int[]{16843044, 16843045, 16843074, 2130969702, 2130969723, 2130969770, 2130969771, 2130969773, 2130969886, 2130969887, 2130969888, 2130969935, 2130969945, 2130969946};
            attrs48 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969184, 2130969193, 2130969808, 2130969863};
            attrs49 = new int[]{2130969502};
            attrs50 = new int[]{16842927, 16843072, 2130968745, 2130968861, 2130968862, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969416, 2130969418, 2130969480, 2130969491, 2130969567, 2130969568, 2130969626, 2130969760, 2130969762, 2130969763, 2130969901, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969913, 2130969914};
            attrs51 = new int[]{16842753, 16842754};
            attrs52 = new int[]{2130969971, 2130969972};
            attrs53 = new int[]{16842752, 16842970, 2130969592, 2130969595, 2130969876};
            attrs54 = new int[]{16842964, 2130968675, 2130968676};
            attrs55 = new int[]{16842960, 16842994, 16842995};
        }
    }

    public static final class style {
        public static final int style1;

        static {
            style1 = 2132148231;
        }
    
        // from R.4.java

        public static final int style0396 = 2131952534;
        public static final int permissionLauncher = 2131952547;
        public static final int style03a4 = 2131952548;
        public static final int style0397 = 2131952535;
        public static final int style03a1 = 2131952545;

        public static final int bindingDelegate = 2131952546;

        public static final int permissionLauncher2 = 2131952554;
    }

    // from R.2.java
    public static final class Drawables {
        public static final int drawableBackground;
        public static final int drawableForeground;
        public static final int drawableSmall;
        public static final int drawableLarge;

        static {
            drawableBackground = 2130837542;
            drawableForeground = 2130837540;
            drawableSmall = 2130837543;
            drawableLarge = 2130837541;
        }
    }

    // from R.2.java
    public static final class Bools {
        public static final int boolEnabled;
        public static final int boolVisible;

        static {
            boolEnabled = 2131034122;
            boolVisible = 2131034121;
        }
    }

    // from R.2.java
    public static final class Ids {
        public static final int viewTitle;
        public static final int viewSubtitle;
        public static final int viewContent;
        public static final int viewPanel;
        public static final int viewIndicator;
        public static final int viewText;
        public static final int viewLabel;
        public static final int viewIcon;
        public static final int viewHeader;
        public static final int viewFooter;
        public static final int viewBody;
        public static final int viewAction;
        public static final int viewImage;
        public static final int viewCheck;

        static {
            viewTitle = 2131362074;
            viewSubtitle = 2131362039;
            viewContent = 2131362410;
            viewPanel = 2131362994;
            viewIndicator = 2131362722;
            viewText = 2131362041;
            viewLabel = 2131362040;
            viewIcon = 2131363489;
            viewHeader = 2131362543;
            viewFooter = 2131362757;
            viewBody = 2131362758;
            viewAction = 2131362317;
            viewImage = 2131362132;
            viewCheck = 2131362230;
        }
    }

    // from R.2.java
    public static final class LayoutIds {
        public static final int layoutTitle;
        public static final int layoutSubtitle;
        public static final int layoutContent;
        public static final int layoutPanel;
        public static final int layoutIndicator;
        public static final int layoutText;
        public static final int layoutLabel;
        public static final int layoutHeader;
        public static final int layoutFooter;
        public static final int layoutBody;
        public static final int layoutItem;
        public static final int layoutAction;
        public static final int layoutImage;
        public static final int layoutCheck;

        static {
            layoutTitle = 2131558788;
            layoutSubtitle = 2131558786;
            layoutContent = 2131558794;
            layoutPanel = 2131558799;
            layoutIndicator = 2131558795;
            layoutText = 2131558792;
            layoutLabel = 2131558790;
            layoutHeader = 2131558796;
            layoutFooter = 2131558801;
            layoutBody = 2131558802;
            layoutItem = 2131558800;
            layoutAction = 2131558797;
            layoutImage = 2131558789;
            layoutCheck = 2131558793;
        }
    }

    // from R.2.java
    public static final class Styles {
        public static final int styleBase;
        public static final int styleDefault;

        static {
            styleBase = 2132018256;
            styleDefault = 2132018246;
        }
    }

    // from R.2.java
    public static final class Styleable {
        public static final int styleableFirstIndex;
        public static final int styleableSecondIndex;
        public static final int styleableThirdIndex;
        public static final int[] styleableText;
        public static final int[] styleableSubtitle;
        public static final int[] styleableImage;
        public static final int[] styleableEmpty;
        public static final int[] styleableTitle;
        public static final int[] styleableFooter;
        public static final int[] styleableIndicator;
        public static final int[] styleableContent;
        public static final int[] styleableCheck;
        public static final int[] styleableAction;
        public static final int[] styleableItem;
        public static final int[] styleableIcon;
        public static final int[] styleablePanel;
        public static final int[] styleableFooterAlt;
        public static final int[] styleableBody;
        public static final int[] styleableCard;
        public static final int[] styleableBadge;
        public static final int[] styleableExtra;
        public static final int[] styleableChip;
        public static final int[] styleableTheme;
        public static final int[] styleableToolbar;
        public static final int[] styleableMenu;
        public static final int[] styleableDialog;
        public static final int[] styleableButton;
        public static final int[] styleableWide;
        public static final int[] styleableSwitch;
        public static final int[] styleableSlider;
        public static final int[] styleableSpinner;
        public static final int[] styleableTab;
        public static final int[] styleableList;
        public static final int[] styleableGrid;
        public static final int[] styleableRow;
        public static final int[] styleableColumn;
        public static final int[] styleableDivider;
        public static final int[] styleableBanner;
        public static final int[] styleableSheet;
        public static final int[] styleableAvatar;
        public static final int[] styleableFrame;
        public static final int[] styleableLink;
        public static final int[] styleableLayout;
        public static final int[] styleableConstraint;
        public static final int[] styleableGuide;
        public static final int[] styleableBarrier;
        public static final int[] styleableMotion;
        public static final int[] styleableScene;
        public static final int[] styleableState;
        public static final int[] styleableGroup;
        public static final int[] styleableTransition;
        public static final int[] styleableKeyFrame;
        public static final int[] styleableTrigger;
        public static final int[] styleableCycle;
        public static final int[] styleableRipple;
        public static final int[] styleableCollapsing;
        public static final int[] accessDefault;
        public static final int[] styleableInsets;
        public static final int[] styleableFont;
        public static final int[] styleableFontFamily;
        public static final int[] styleableFragment;
        public static final int[] styleableContainer;
        public static final int[] styleableHost;
        public static final int[] styleableGradient;
        public static final int[] styleableColorStop;
        public static final int[] styleableSearch;
        public static final int[] styleableShape;
        public static final int[] styleableAnchor;
        public static final int[] styleableWrap;
        public static final int[] styleablePlaceholder;
        public static final int[] styleableStub;
        public static final int[] styleableMarker;
        public static final int[] styleableFlow;
        public static final int[] styleableChain;
        public static final int[] styleableCarousel;
        public static final int[] styleableSet;
        public static final int[] styleableLinear;
        public static final int[] styleableLinearParams;
        public static final int[] styleableCompound;
        public static final int[] styleableInterpolator;
        public static final int[] styleableProgress;
        public static final int[] styleableColorState;
        public static final int[] styleableNavigation;
        public static final int[] styleableMenuGroup;
        public static final int[] styleableMenuItem;
        public static final int[] styleableMenuView;
        public static final int[] styleableNavHeader;
        public static final int[] styleablePopup;
        public static final int[] styleablePopupState;
        public static final int[] styleableRecycler;
        public static final int[] styleableScrim;
        public static final int[] styleableScroll;
        public static final int[] styleableSnackbar;
        public static final int[] styleableSnackbarLayout;
        public static final int[] styleableSpace;
        public static final int[] styleableStateSet;
        public static final int[] styleableSwipe;
        public static final int[] styleableSwitchTrack;
        public static final int[] styleableTabItem;
        public static final int[] styleableTabLayout;
        public static final int[] styleableTextField;
        public static final int[] styleableTextInput;
        public static final int[] styleableTextView;
        public static final int[] styleableThemeEnforcement;
        public static final int[] styleableToggle;
        public static final int[] styleableTooltip;
        public static final int[] styleableTransform;
        public static final int[] styleableVariant;
        public static final int[] styleableViewBackground;
        public static final int[] styleableViewPager;
        public static final int[] styleableViewStub;
        public static final int[] styleableWidget;
        public static final int[] styleableWindow;
        public static final int[] styleableAppBar;
        public static final int[] styleableAppBarLayout;
        public static final int[] styleableAppBarScroll;
        public static final int[] styleableBottomBar;
        public static final int[] styleableBottomNav;
        public static final int[] styleableBottomSheet;
        public static final int[] styleableBehavior;
        public static final int[] styleableCardView;
        public static final int[] styleableCheckable;
        public static final int[] styleableCheckedText;
        public static final int[] styleableChipView;
        public static final int[] styleableChipGroup;
        public static final int[] styleableClock;
        public static final int[] styleableCoordinator;
        public static final int[] styleableCoordinatorLayout;
        public static final int[] styleableDrawer;
        public static final int[] styleableExtended;
        public static final int[] styleableFab;
        public static final int[] styleableFabSize;
        public static final int[] styleableForeground;
        public static final int[] styleableHeaderView;
        public static final int[] styleableImageFilter;
        public static final int[] styleableInsetDrawable;
        public static final int[] styleableKeyline;
        public static final int[] styleableLabelView;
        public static final int[] styleableListPopup;
        public static final int[] styleableMaterial;
        public static final int[] styleableMaterialText;
        public static final int[] styleableMaterialTextView;
        public static final int[] styleableMeasure;
        public static final int[] styleableNavRail;
        public static final int[] styleableOverlay;
        public static final int[] styleablePicker;
        public static final int[] styleableRadio;
        public static final int[] styleableRange;
        public static final int[] styleableRating;
        public static final int[] styleableRecyclerView;
        public static final int[] styleableRotary;
        public static final int[] styleableSeek;
        public static final int[] styleableShapeable;
        public static final int[] styleableSide;
        public static final int[] styleableSplit;
        public static final int[] styleableStack;
        public static final int[] styleableStepper;
        public static final int[] styleableTextAppearance;
        public static final int[] styleableTimer;
        public static final int[] styleableTouch;
        public static final int[] styleableVisibility;

        static {
            styleableFirstIndex = 0;
            styleableSecondIndex = 1;
            styleableThirdIndex = 2;
            styleableText = new int[]{2130968666, 2130968673, 2130968674, 2130968959, 2130968960, 2130968961, 2130968962,
                    2130968963, 2130968964, 2130969003, 2130969028, 2130969029, 2130969082, 2130969209, 2130969217,
                    2130969223, 2130969224, 2130969228, 2130969249, 2130969272, 2130969416, 2130969570, 2130969626,
                    2130969633, 2130969634, 2130969760, 2130969764, 2130969901, 2130969916};
            styleableSubtitle = new int[]{16842931};
            styleableImage = new int[]{16843071};
            styleableEmpty = new int[0];
            styleableTitle = new int[]{2130968666, 2130968673, 2130968860, 2130969209, 2130969764, 2130969916};
            styleableFooter = new int[]{2130969112, 2130969255};
            styleableIndicator = new int[]{2130969512};
            styleableContent = new int[]{16842994, 2130968747, 2130968750, 2130969404, 2130969405,
                    2130969565, 2130969703, 2130969711};
            styleableCheck = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleableAction = new int[]{16842960, 16843161};
            styleableItem = new int[]{16843161, 16843849, 16843850, 16843851};
            styleableIcon = new int[]{16842964, 16843919, 16844096, 2130969082, 2130969113, 2130969390,
                    2130969391, 2130969392, 2130969750};
            styleablePanel = new int[]{2130969741, 2130969742, 2130969746, 2130969747};
            styleableFooterAlt = new int[]{2130969385, 2130969386, 2130969387};
            styleableBody = new int[0];
            styleableCard = new int[]{16843033, 2130969729, 2130969898, 2130969899};
            styleableBadge = new int[]{16843074, 2130969892, 2130969893, 2130969894};
            styleableExtra = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            styleableChip = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664,
                    2130969063, 2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969071,
                    2130969086, 2130969146, 2130969184, 2130969193, 2130969300, 2130969394, 2130969808, 2130969863};
            styleableTheme = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                    2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
                    2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                    2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                    2130968609, 2130968610, 2130968611, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621,
                    2130968658, 2130968715, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968752,
                    2130968753, 2130968791, 2130968805, 2130968873, 2130968874, 2130968875, 2130968877, 2130968878,
                    2130968879, 2130968880, 2130968905, 2130968907, 2130968929, 2130968974, 2130969025, 2130969026,
                    2130969027, 2130969034, 2130969039, 2130969075, 2130969076, 2130969079, 2130969080, 2130969081,
                    2130969223, 2130969242, 2130969400, 2130969401, 2130969402, 2130969403, 2130969406, 2130969407,
                    2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969598,
                    2130969599, 2130969600, 2130969625, 2130969627, 2130969641, 2130969643, 2130969644, 2130969645,
                    2130969670, 2130969671, 2130969672, 2130969673, 2130969721, 2130969722, 2130969772, 2130969831,
                    2130969833, 2130969834, 2130969835, 2130969837, 2130969838, 2130969839, 2130969840, 2130969851,
                    2130969852, 2130969923, 2130969924, 2130969927, 2130969928, 2130969985, 2130969999, 2130970000,
                    2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008};
            styleableToolbar = new int[]{2130968667, 2130968677, 2130968678, 2130968679, 2130968680,
                    2130968681, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
                    2130968690, 2130968691, 2130969225, 2130969226, 2130969481, 2130969577, 2130969580, 2130969983,
                    2130969984};
            styleableMenu = new int[]{16843065, 2130969214, 2130969250, 2130969508, 2130969692, 2130969694, 2130969936,
                    2130969939, 2130969944};
            styleableDialog = new int[]{2130968617, 2130968675, 2130969082, 2130969131, 2130969132, 2130969133, 2130969134,
                    2130969135, 2130969136, 2130969137, 2130969218, 2130969492, 2130969569, 2130969591, 2130969593,
                    2130969594, 2130969655};
            styleableButton = new int[]{16843072, 2130968949, 2130969266};
            styleableWide = new int[]{16843039, 16843040, 16843840, 2130968675, 2130968698, 2130968699, 2130968700,
                    2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130969202, 2130969423,
                    2130969424, 2130969425, 2130969591, 2130969593, 2130969594, 2130969597, 2130969679, 2130969687,
                    2130969691};
            styleableSwitch = new int[]{2130968624};
            styleableSlider = new int[]{2130969640, 2130969690};
            styleableSpinner = new int[]{16843071, 16843072, 2130968768, 2130968769, 2130968770,
                    2130968772, 2130968773, 2130968774, 2130968965, 2130968966, 2130968968, 2130968969, 2130968971};
            styleableTab = new int[]{2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782,
                    2130968783, 2130968784, 2130968785};
            styleableList = new int[]{16843016, 2130968788, 2130968789, 2130968790};
            styleableGrid = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
                    2130968796, 2130968797, 2130968801, 2130968802, 2130968806, 2130968807, 2130968808, 2130968810,
                    2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968821, 2130968822,
                    2130968823, 2130968825, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858,
                    2130968859, 2130969098, 2130969215, 2130969229, 2130969233, 2130969657, 2130969679, 2130969687,
                    2130969700, 2130969853, 2130969868};
            styleableRow = new int[]{2130968795, 2130968817, 2130968818, 2130968819,
                    2130969674, 2130969712, 2130969713};
            styleableColumn = new int[]{2130969251, 2130969253, 2130969254};
            styleableDivider = new int[]{2130968849, 2130968852};
            styleableBanner = new int[]{2130968850, 2130969461, 2130969675};
            styleableSheet = new int[]{2130968864, 2130968865, 2130968866, 2130968972, 2130969115,
                    2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969130,
                    2130969195, 2130969485, 2130969664, 2130969666, 2130969751, 2130969901, 2130969903, 2130969904,
                    2130969912, 2130969915, 2130969922};
            styleableAvatar = new int[]{2130969315, 2130969316};
            styleableFrame = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969296};
            styleableLink = new int[]{16843015, 2130968744, 2130968755, 2130968756};
            styleableLayout = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                    16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130968630, 2130968633, 2130968693, 2130968694, 2130968695, 2130968787, 2130968954, 2130968955,
                    2130969062, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
                    2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969178, 2130969179,
                    2130969180, 2130969181, 2130969182, 2130969205, 2130969317, 2130969318, 2130969319, 2130969320,
                    2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
                    2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
                    2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
                    2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
                    2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
                    2130969361, 2130969362, 2130969364, 2130969365, 2130969369, 2130969370, 2130969371, 2130969372,
                    2130969373, 2130969374, 2130969375, 2130969378, 2130969389, 2130969559, 2130969560, 2130969606,
                    2130969613, 2130969618, 2130969635, 2130969636, 2130969637, 2130969947, 2130969949, 2130969951,
                    2130969990};
            styleableConstraint = new int[]{16842948, 16842965, 16842966, 16842967, 16842968,
                    16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039,
                    16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092,
                    2130968693, 2130968694, 2130968695, 2130968787, 2130968838, 2130968839, 2130968840, 2130968841,
                    2130968842, 2130968951, 2130968954, 2130968955, 2130969164, 2130969165, 2130969166, 2130969167,
                    2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
                    2130969176, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969205, 2130969308,
                    2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                    2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
                    2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
                    2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
                    2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
                    2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969364, 2130969365,
                    2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378,
                    2130969383, 2130969389};
            styleableGuide = new int[]{2130969646, 2130969647, 2130969648, 2130969649};
            styleableBarrier = new int[]{2130968957, 2130969617};
            styleableMotion = new int[]{16842948, 16842960, 16842972, 16842996, 16842997,
                    16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552,
                    16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
                    16843770, 16843840, 2130968630, 2130968633, 2130968693, 2130968694, 2130968695, 2130968787,
                    2130968954, 2130969062, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
                    2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969178,
                    2130969179, 2130969180, 2130969181, 2130969182, 2130969205, 2130969317, 2130969318, 2130969319,
                    2130969323, 2130969327, 2130969328, 2130969329, 2130969332, 2130969333, 2130969334, 2130969335,
                    2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
                    2130969346, 2130969351, 2130969352, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
                    2130969360, 2130969361, 2130969362, 2130969364, 2130969365, 2130969369, 2130969370, 2130969371,
                    2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969389, 2130969559, 2130969560,
                    2130969561, 2130969606, 2130969613, 2130969618, 2130969635, 2130969636, 2130969637, 2130969947,
                    2130969949, 2130969951, 2130969990};
            styleableScene = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
                    16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
                    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
                    16843702, 16843770, 16843840, 2130968630, 2130968633, 2130968693, 2130968694, 2130968695,
                    2130968787, 2130968950, 2130968954, 2130968955, 2130969022, 2130969062, 2130969164, 2130969165,
                    2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
                    2130969174, 2130969175, 2130969176, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
                    2130969205, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
                    2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
                    2130969332, 2130969333, 2130969334, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
                    2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
                    2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
                    2130969357, 2130969359, 2130969360, 2130969361, 2130969362, 2130969364, 2130969365, 2130969369,
                    2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969389,
                    2130969559, 2130969560, 2130969606, 2130969613, 2130969618, 2130969637, 2130969949, 2130969951};
            styleableState = new int[]{2130969295, 2130969749};
            styleableGroup = new int[]{16842931, 2130969312, 2130969313, 2130969314, 2130969363, 2130969376,
                    2130969377};
            styleableTransition = new int[]{2130968656, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001,
                    2130969002, 2130969004, 2130969005, 2130969006, 2130969505};
            styleableKeyFrame = new int[]{2130968654, 2130968655, 2130968692, 2130968872, 2130969067,
                    2130969201, 2130969720, 2130969877};
            styleableTrigger = new int[]{2130969082};
            styleableCycle = new int[]{2130968863, 2130969082, 2130969123, 2130969124, 2130969215,
                    2130969700, 2130969704};
            styleableRipple = new int[]{2130968696, 2130968697};
            styleableCollapsing = new int[]{16842766, 2130968675, 2130968676, 2130968714, 2130969082, 2130969098,
                    2130969138, 2130969139, 2130969215, 2130969227, 2130969483, 2130969632, 2130969657, 2130969679,
                    2130969687, 2130969700, 2130969976};
            accessDefault = new int[]{2130968696};
            styleableInsets = new int[]{2130969283, 2130969396};
            styleableFont = new int[]{2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
                    2130969190, 2130969191};
            styleableFontFamily = new int[]{16844082, 16844083, 16844095, 16844143, 16844144,
                    2130969183, 2130969192, 2130969193, 2130969194, 2130969956};
            styleableFragment = new int[]{16843017, 16843264, 2130969197};
            styleableContainer = new int[]{16842755, 16842960, 16842961};
            styleableHost = new int[]{16842755, 16842961};
            styleableGradient = new int[]{16843165, 16843166, 16843169, 16843170, 16843171,
                    16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            styleableColorStop = new int[]{16843173, 16844052};
            styleableSearch = new int[]{2130968627, 2130968708, 2130968733, 2130968973, 2130968994, 2130969243,
                    2130969244, 2130969245, 2130969246, 2130969589, 2130969659, 2130969660, 2130969661, 2130969992};
            styleableShape = new int[]{2130969423, 2130969424, 2130969425, 2130969591, 2130969593, 2130969594,
                    2130969597};
            styleableAnchor = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
                    16843558, 16843559, 16843560, 16843770, 16843840, 2130968996, 2130969200, 2130969559, 2130969561,
                    2130969947, 2130969949, 2130969951};
            styleableWrap = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130968996, 2130969200, 2130969559, 2130969561, 2130969949,
                    2130969951, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998};
            styleablePlaceholder = new int[0];
            styleableStub = new int[0];
            styleableMarker = new int[0];
            styleableFlow = new int[]{2130968996, 2130969062, 2130969200, 2130969293, 2130969561, 2130969606, 2130969608,
                    2130969609, 2130969610, 2130969611, 2130969714, 2130969949};
            styleableChain = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130968996, 2130969200, 2130969559, 2130969561, 2130969949,
                    2130969951, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997};
            styleableCarousel = new int[]{2130969200, 2130969561, 2130969562, 2130969563, 2130969581, 2130969583,
                    2130969584, 2130969953, 2130969954, 2130969955, 2130969987, 2130969988, 2130969989};
            styleableSet = new int[]{16842948, 16842996, 16842997, 16842999,
                    16843000, 16843001, 16843002, 16843701, 16843702, 2130968693, 2130968694, 2130968695, 2130968787,
                    2130968954, 2130968955, 2130969205, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
                    2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
                    2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
                    2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
                    2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969352, 2130969353, 2130969354,
                    2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
                    2130969364, 2130969365, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
                    2130969375, 2130969378, 2130969389, 2130969482, 2130969489, 2130969507, 2130969511};
            styleableLinear = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969029, 2130969037,
                    2130969490, 2130969698};
            styleableLinearParams = new int[]{16842931, 16842996, 16842997, 16843137};
            styleableCompound = new int[]{2130969248, 2130969252};
            styleableInterpolator = new int[]{16843436, 16843437};
            styleableProgress = new int[]{2130968826, 2130969240, 2130969241};
            styleableColorState = new int[]{2130968668, 2130968669, 2130968670, 2130968671};
            styleableNavigation = new int[]{2130969433, 2130969434, 2130969435,
                    2130969436, 2130969437, 2130969438};
            styleableMenuGroup = new int[]{16843296, 16843916, 2130969707, 2130969708, 2130969709, 2130969710};
            styleableMenuItem = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968675, 2130968676,
                    2130968982, 2130969082, 2130969228, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235,
                    2130969657, 2130969679, 2130969687, 2130969752, 2130969753, 2130969917};
            styleableMenuView = new int[]{16842766, 2130968794, 2130969674, 2130969713};
            styleableNavHeader = new int[]{16843277, 2130969010, 2130969011, 2130969012, 2130969013, 2130969575, 2130969642,
                    2130970010, 2130970011, 2130970012};
            styleablePopup = new int[]{16843191, 16843192, 16843193, 16843194, 2130969264, 2130969276, 2130969277,
                    2130969284, 2130969285, 2130969289};
            styleablePopupState = new int[]{16843237, 2130968771, 2130968796, 2130968798, 2130968799, 2130968800, 2130968801,
                    2130969657, 2130969679, 2130969687, 2130969743, 2130969752, 2130969753};
            styleableRecycler = new int[]{16843015, 2130968744, 2130968746, 2130968748, 2130968749,
                    2130968755, 2130968786, 2130968803, 2130969101, 2130969108, 2130969978};
            styleableScrim = new int[]{2130969030, 2130969035, 2130969036, 2130969038, 2130969301};
            styleableScroll = new int[]{2130968755, 2130969978};
            styleableSnackbar = new int[]{2130969679, 2130969687};
            styleableSnackbarLayout = new int[]{16843958, 16844159, 2130969394};
            styleableSpace = new int[]{16842804, 16844159, 2130969394};
            styleableStateSet = new int[]{2130968851, 2130969294};
            styleableSwipe = new int[]{2130969417, 2130969419, 2130969569, 2130969761, 2130969902};
            styleableSwitchTrack = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            styleableTabItem = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                    16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
                    2130968614, 2130968626, 2130968958, 2130969234, 2130969235, 2130969578, 2130969693, 2130969930};
            styleableTabLayout = new int[]{16842926, 16843052, 16843053, 16843054, 16843055,
                    16843056, 16843057, 2130969631, 2130969754};
            styleableTextField = new int[]{2130969513, 2130969514, 2130969515, 2130969516, 2130969517,
                    2130969518};
            styleableTextInput = new int[]{2130968630, 2130968633, 2130969062, 2130969558, 2130969560, 2130969606,
                    2130969635, 2130969636, 2130969637, 2130969949};
            styleableTextView = new int[]{2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
                    2130969553, 2130969554, 2130969555};
            styleableThemeEnforcement = new int[]{2130969582, 2130969585};
            styleableToggle = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108,
                    16843692, 16844085, 2130968711, 2130968712, 2130969662, 2130969846, 2130969847, 2130969848,
                    2130969849, 2130969850, 2130969864, 2130969865, 2130969866, 2130969867, 2130969872, 2130969873,
                    2130969874, 2130969875};
            styleableTooltip = new int[]{2130968637, 2130968995, 2130969308, 2130969519, 2130969559, 2130969701};
            styleableTransform = new int[]{2130969014, 2130969309};
            styleableVariant = new int[]{2130969805, 2130969806, 2130969807};
            styleableViewBackground = new int[]{16843093, 16843097, 16843173, 2130969422, 2130969679};
            styleableViewPager = new int[]{2130968675, 2130969082, 2130969262, 2130969263, 2130969268, 2130969269,
                    2130969273, 2130969274, 2130969275, 2130969287, 2130969288, 2130969289, 2130969299, 2130969491};
            styleableViewStub = new int[]{2130969208, 2130969271, 2130969493, 2130969591, 2130969597};
            styleableWidget = new int[]{16842931, 16842964, 16842973, 16843039, 2130968717, 2130969035, 2130969036,
                    2130969073, 2130969082, 2130969208, 2130969263, 2130969265, 2130969267, 2130969268, 2130969269,
                    2130969270, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
                    2130969282, 2130969286, 2130969289, 2130969291, 2130969491, 2130969679, 2130969687, 2130969755,
                    2130969756, 2130969757, 2130969758, 2130969931};
            styleableWindow = new int[]{2130968848, 2130969803};
            styleableAppBar = new int[]{2130968657, 2130969059, 2130969060, 2130969061,
                    2130969393, 2130969478, 2130969488, 2130969564, 2130969573, 2130969587, 2130969658, 2130969724,
                    2130969725, 2130969726, 2130969727, 2130969728, 2130969932, 2130969933, 2130969934};
            styleableAppBarLayout = new int[]{16843126, 16843465, 2130969588};
            styleableAppBarScroll = new int[]{2130969740};
            styleableBottomBar = new int[]{16842972, 16843551, 2130969351, 2130969559, 2130969990};
            styleableBottomNav = new int[]{2130969461};
            styleableBottomSheet = new int[]{2130969509, 2130969982};
            styleableBehavior = new int[]{2130969590, 2130969596};
            styleableCardView = new int[]{16842948, 16842987, 16842993, 2130969140, 2130969141, 2130969142, 2130969143,
                    2130969144, 2130969310, 2130969656, 2130969719, 2130969730};
            styleableCheckable = new int[]{2130969256};
            styleableCheckedText = new int[]{2130968703};
            styleableChipView = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
                    2130968631, 2130968632, 2130968659, 2130968853, 2130968948, 2130969017, 2130969203, 2130969208,
                    2130969216, 2130969236, 2130969307, 2130969638, 2130969639, 2130969667, 2130969668, 2130969669,
                    2130969759, 2130969768, 2130969977, 2130969991};
            styleableChipGroup = new int[]{2130968977, 2130968978, 2130968979, 2130968980, 2130968981,
                    2130968983, 2130968984, 2130968985, 2130968986, 2130968987};
            styleableClock = new int[]{2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
                    2130968971, 2130969679, 2130969687, 2130969752, 2130969753};
            styleableCoordinator = new int[]{2130968751, 2130968913, 2130969663};
            styleableCoordinatorLayout = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969206, 2130969207,
                    2130969297, 2130969298, 2130969510, 2130969878, 2130969879, 2130969883, 2130969884, 2130969885,
                    2130969889, 2130969890, 2130969891, 2130969895, 2130969896, 2130969897, 2130969936, 2130969937,
                    2130969938, 2130969943};
            styleableDrawer = new int[]{2130969716, 2130969717, 2130969718};
            styleableExtended = new int[]{16843039, 2130968613, 2130968634, 2130968672, 2130968675, 2130968676,
                    2130969082, 2130969479, 2130969679, 2130969687};
            styleableFab = new int[]{16842930, 16843126, 16843131, 16843362, 2130969145, 2130969258, 2130969626, 2130969699};
            styleableFabSize = new int[]{16842960, 2130968956};
            styleableForeground = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleableHeaderView = new int[]{16843161};
            styleableImageFilter = new int[]{2130969019};
            styleableInsetDrawable = new int[]{2130969957};
            styleableKeyline = new int[]{16843044, 16843045, 16843074, 2130969702, 2130969723, 2130969770, 2130969771,
                    2130969773, 2130969886, 2130969887, 2130969888, 2130969935, 2130969945, 2130969946};
            styleableLabelView = new int[]{2130969978};
            styleableListPopup = new int[]{16842754, 16842994, 16843087};
            styleableMaterial = new int[]{2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779,
                    2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787,
                    2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795,
                    2130969797, 2130969798, 2130969800, 2130969801, 2130969802};
            styleableMaterialText = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                    16843107, 16843108, 16843692, 16844165, 2130969184, 2130969193, 2130969808, 2130969863};
            styleableMaterialTextView = new int[]{16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107,
                    16843108, 16843692, 2130968711, 2130968712, 2130969854, 2130969864, 2130969865};
            styleableMeasure = new int[]{2130969858};
            styleableNavRail = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968722,
                    2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730,
                    2130968731, 2130968732, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993,
                    2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
                    2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110,
                    2130969114, 2130969210, 2130969211, 2130969212, 2130969213, 2130969219, 2130969220, 2130969221,
                    2130969222, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969614, 2130969615,
                    2130969616, 2130969628, 2130969629, 2130969630, 2130969679, 2130969687, 2130969733, 2130969734,
                    2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969765, 2130969766, 2130969767};
            styleableOverlay = new int[]{16842804, 2130969096, 2130969097};
            styleablePicker = new int[]{16842927, 16843072, 2130968745, 2130968861, 2130968862, 2130968959, 2130968960,
                    2130968961, 2130968962, 2130968963, 2130968964, 2130969416, 2130969418, 2130969480, 2130969491,
                    2130969567, 2130969568, 2130969626, 2130969760, 2130969762, 2130969763, 2130969901, 2130969906,
                    2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969913, 2130969914};
            styleableRadio = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
                    2130968675};
            styleableRange = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130969947};
            styleableRating = new int[]{16842960, 2130968665, 2130968952, 2130968953, 2130969077, 2130969309,
                    2130969556, 2130969606, 2130969731, 2130969948, 2130969950};
            styleableRecyclerView = new int[]{16842753, 16842754};
            styleableRotary = new int[]{2130969970, 2130969973, 2130969974};
            styleableSeek = new int[]{2130969971, 2130969972};
            styleableShapeable = new int[]{2130968956, 2130969651, 2130969652, 2130969653, 2130969654};
            styleableSide = new int[]{16842752, 16842970, 2130969592, 2130969595, 2130969876};
            styleableSplit = new int[]{16842964, 2130968675, 2130968676};
            styleableStack = new int[]{16842948};
            styleableStepper = new int[]{16842960, 16842994, 16842995};
            styleableTextAppearance = new int[]{16842960, 2130968576, 2130968577, 2130968847, 2130969077, 2130969237,
                    2130969238, 2130969556, 2130969561, 2130969586, 2130969606, 2130969678, 2130969948, 2130969969,
                    2130969986};
            styleableTimer = new int[]{16842927, 16842948};
            styleableTouch = new int[]{16842931, 16842996, 16842997, 2130969486, 2130969487};
            styleableVisibility = new int[]{2130968951};
        }
    }

    // from R.2.java
    public static final class IntegerIds {
        public static final int integerValue;

        static {
            integerValue = 2132148228;
        }
    }

    // from R.3.java
    public static final class Id {
        public static final int primary = 2131362926;
        public static final int secondary = 2131362628;
    }

    // from R.4.java
    public static final class dimen {
        public static final int permissionLauncher = 2131166310;

        public static final int dimen0469 = 2131166313;
    }
}
