package callback;

/**
 * Receives the choice made in a filter panel: the panel position, the text shown on its tab
 * indicator and the chosen item.
 */
public interface FilterCallback {
    void onFilter(int position, String indicatorText, String item);
}
