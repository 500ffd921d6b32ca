package filter;

/**
 * The names filter a BitmapEncoder of type 2 shows in its toString.
 */
public class ExistenceFilter {
}
