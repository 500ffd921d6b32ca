package transcode;

import com.bumptech.glide.load.Options;

import resource.CardClickListener;

/**
 * Turns one resource into another resource, given decode options.
 */
public interface ResourceTranscoder {
    CardClickListener transcode(CardClickListener toTranscode, Options options);
}
