/*
 * Converts one Resource into another, given Glide load Options.
 */
package transcode;

import com.bumptech.glide.load.Options;

import resource.Resource;

public interface ResourceTranscoder {
    Resource transcode(Resource toTranscode, Options options);
}
