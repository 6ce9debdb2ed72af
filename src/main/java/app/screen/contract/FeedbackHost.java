package app.screen.contract;

/**
 * Host that can be closed and shows a title and a hint.
 */
public interface FeedbackHost {

    void close();

    void showHint(String str);

    void showTitle(String str);
}
