package com.ralnevex.technodrumpads;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Test shadow of SoundPool that records what the pads load, play, stop and release: sound id N is the
 * N-th sample loaded, stream id N the N-th play.
 */
@Implements(SoundPool.class)
public class RecordingSoundPool extends ShadowSoundPool {

	/** The bytes of each loaded sample, by sound id - 1. */
	static final List<byte[]> loaded = new ArrayList<byte[]>();
	/** The sound id of each stream played, by stream id - 1. */
	static final List<Integer> played = new ArrayList<Integer>();
	static final List<Integer> stopped = new ArrayList<Integer>();
	/** The pool that loaded last. */
	static RecordingSoundPool last;
	boolean released;

	@Implementation
	protected int load(AssetFileDescriptor afd, int priority) throws IOException {
		// Left open, as the pads leave theirs: closing one here trips Robolectric's FileDescriptor handling.
		loaded.add(afd.createInputStream().readAllBytes());
		last = this;
		return loaded.size();
	}

	@Implementation
	@Override
	protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerIId) {
		played.add(soundId);
		return played.size();
	}

	@Implementation
	protected void stop(int streamId) {
		stopped.add(streamId);
	}

	@Implementation
	protected void release() {
		released = true;
	}
}
