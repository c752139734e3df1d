package unnamed;

/** ViewCompatHelper's view calls on API 22 and up; the same as ViewImplBase. */
public class ViewImplApi22 extends ViewImplBase {
}
