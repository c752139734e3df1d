package unnamed;

/** What ViewStateHelper keeps for a view; nothing is kept yet. */
public final class ViewState {
}
