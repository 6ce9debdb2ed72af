/*
 * Maps a numeric traffic level to a display state. Levels 0 to 2 give GREEN, 3 to 7 YELLOW and 8
 * to 10 RED. Any other value, negative or above 10, gives GRAY.
 */
package ua.com.renritra.lib.features.search.road_traffic;

public enum TrafficState {

    //region Values

    GRAY, GREEN, YELLOW, RED;

    //endregion

    //region Getters

    public static TrafficState getState(int trafficLevel) {
        TrafficState bkg;
        switch (trafficLevel) {
            case 1:
            case 2:
            case 0:
                bkg = GREEN;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                bkg = YELLOW;
                break;
            case 8:
            case 9:
            case 10:
                bkg = RED;
                break;
            default:
                bkg = GRAY;
        }
        return bkg;
    }

    //endregion

}
