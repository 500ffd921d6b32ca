package adbase;

/**
 * What a native ad reports about the response it was loaded from.
 */
public class ResponseInfo {
}
