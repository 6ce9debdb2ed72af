/*
 * Static methods that gather the sequence helpers in one class. Each one passes its arguments
 * unchanged to a static method of SequencesKtBase, SequenceBuilders or GeneratorSequences and
 * returns that result. The class keeps no state of its own. Because it extends SequencesKtBase,
 * that class's accessible static members can also be reached through Sequences.
 */
package sequences;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import functions.Function0;
import functions.Function1;
import functions.Function2;

/**
 * Static entry points forwarding to the sequence helpers.
 */
public final class Sequences extends SequencesKtBase {
    /**
     * Raw Sequence and Function types mean element types are not checked at compile time; a wrong
     * type appears only as a ClassCastException where the caller casts an element.
     */
    public static HashSet toHashSet(Sequence $this$toHashSet) {
        return SequencesKtBase.toHashSet($this$toHashSet);
    }

    public static List toList(Sequence $this$toList) {
        return SequencesKtBase.toList($this$toList);
    }

    public static Set toSet(Sequence $this$toSet) {
        return SequencesKtBase.toSet($this$toSet);
    }

    /**
     * iteratorOf and sequenceOf take the same Function2 block and differ only in returning an
     * Iterator or a Sequence.
     */
    public static Iterator iteratorOf(Function2 block) {
        return SequenceBuilders.iteratorOf(block);
    }

    public static Sequence sequenceOf(Function2 block) {
        return SequenceBuilders.sequenceOf(block);
    }

    public static Sequence asSequence(Iterator $this$asSequence) {
        return GeneratorSequences.asSequence($this$asSequence);
    }

    public static Sequence emptySequence() {
        return GeneratorSequences.emptySequence();
    }

    public static Sequence generateSequence(Object seed, Function1 nextFunction) {
        return GeneratorSequences.generateSequence(seed, nextFunction);
    }

    public static Sequence sequenceFrom(final Function0 block) {
        return GeneratorSequences.sequenceFrom(block);
    }

    /**
     * Called with no arguments, elements is an empty array, not null.
     */
    public static Sequence sequenceOfAll(Object... elements) {
        return GeneratorSequences.sequenceOfAll(elements);
    }

    public static Iterable asIterable(Sequence $this$asIterable) {
        return SequencesKtBase.asIterable($this$asIterable);
    }

    public static int countOf(Sequence $this$count) {
        return SequencesKtBase.countOf($this$count);
    }

    public static Sequence takeFirst(Sequence $this$take, int n) {
        return SequencesKtBase.takeFirst($this$take, n);
    }

    public static Object elementAt(Sequence $this$elementAt, int index) {
        return SequencesKtBase.elementAt($this$elementAt, index);
    }

    public static Sequence mapSequence(final Sequence $this$map, final Function1 transform) {
        return SequencesKtBase.mapSequence($this$map, transform);
    }

    public static Object firstOf(Sequence $this$first) {
        return SequencesKtBase.firstOf($this$first);
    }

    public static Sequence filterSequence(final Sequence $this$filter, final Function1 predicate) {
        return SequencesKtBase.filterSequence($this$filter, predicate);
    }

    /**
     * mask and marker are passed through untouched; how they are read is left to SequencesKtBase.
     */
    public static String joinToString$default(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return SequencesKtBase.joinToString$default(sequence, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static Sequence filterNotNull(Sequence $this$filterNotNull, final Function1 predicate) {
        return SequencesKtBase.filterNotNull($this$filterNotNull, predicate);
    }

    public static Sequence onEach(final Sequence $this$onEach, final Function1 action) {
        return SequencesKtBase.onEach($this$onEach, action);
    }

    public static Comparable maxOf(Sequence $this$max) {
        return SequencesKtBase.maxOf($this$max);
    }

    /**
     * Like takeFirst, n goes on unchecked, so any range handling happens in SequencesKtBase.
     */
    public static Sequence dropFirst(final Sequence $this$drop, int n) {
        return SequencesKtBase.dropFirst($this$drop, n);
    }

}
