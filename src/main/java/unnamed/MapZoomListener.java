/*
 * Callbacks for the map's zoom in and zoom out buttons.
 */
package unnamed;

/**
 * The map's zoom buttons.
 */
public interface MapZoomListener {

    void onZoomIn();

    void onZoomOut();
}
