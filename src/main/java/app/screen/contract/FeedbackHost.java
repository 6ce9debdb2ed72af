package app.screen.contract;

/**
 * Host that can be closed, shows a hint and takes an updated comment.
 */
public interface FeedbackHost {

    void close();

    void showHint(String str);

    void updateComment(String str);
}
