/*
 * Identity transcoder kept as one shared instance because it holds no state. transcode hands back
 * the same Resource and ignores the options.
 */
package unit;

import com.bumptech.glide.load.Options;

import resource.Resource;

import transcode.ResourceTranscoder;

/**
 * Used when the resource already is the wanted type: returns it unchanged.
 */
public final class UnitTranscoder implements ResourceTranscoder {
    public static final UnitTranscoder INSTANCE = new UnitTranscoder();

    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        return toTranscode;
    }
}
