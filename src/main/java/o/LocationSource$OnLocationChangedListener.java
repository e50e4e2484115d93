package o;

public interface LocationSource$OnLocationChangedListener {
    String IPackageStatsObserver$Stub(String input);

    void onGetStatsCompleted(String first, String second);

    boolean onGetStatsCompleted(String input);

    void onLocationLost();

    void onProviderChanged(String input);
}
