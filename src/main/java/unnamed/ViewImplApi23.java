package unnamed;

/** ViewCompatHelper's view calls on API 23 and up; the same as ViewImplBase. */
public class ViewImplApi23 extends ViewImplBase {
}
