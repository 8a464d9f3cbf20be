/*
 * Converts quest, component and weekday-story reply objects into app models, replacing each
 * missing field with a fixed default, and also holds coroutine start helpers, lazy factories and
 * carry-less arithmetic on 4-word binary field elements. In the arithmetic, multiplyField and
 * squareWords build unreduced 8-word results and reduceField folds them back to 4 words. The
 * combined helpers allocate their own 8-word scratch array, so x, y and out may be the same array.
 * Callers supply every output array and must size it: 8 words for unreduced results, 4 for reduced
 * ones.
 */
package app.peep.mapper

import app.clock.Clock
import app.clock.ClockedScopeJob
import app.coroutine.CoroutineScopeOwner
import app.model.WDayPickupContent
import app.model.WDayStoriesModel
import app.peep.mapper2.BannerMapper
import app.peep.mapper2.StoryMapper
import app.util.AnalyticsUtils
import crypto.ec.GfWords
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.serialization.KSerializer
import vn.braronex.app.peep.api.dto.ComponentDTO
import vn.braronex.app.peep.api.dto.QuestDTO
import vn.braronex.app.peep.api.dto.QuestUserDTO
import vn.braronex.app.peep.api.dto.TYPE
import vn.braronex.app.peep.api.dto.WDayStoriesDTO
import vn.braronex.app.peep.api.entity.Component
import vn.braronex.app.peep.api.entity.Quest
import vn.braronex.app.peep.api.entity.RequiredChapterNum
import vn.braronex.app.peep.api.entity.UserQuestProgress
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

object DtoMappers {

    /**
     * Each index is read and then written only at that index, so out may alias x or y; all three
     * arrays need at least 8 words.
     */
    fun xorWords(x: LongArray, y: LongArray, out: LongArray) {

        out[0] = x[0] xor y[0]

        out[1] = x[1] xor y[1]

        out[2] = x[2] xor y[2]

        out[3] = x[3] xor y[3]

        out[4] = x[4] xor y[4]

        out[5] = x[5] xor y[5]

        out[6] = x[6] xor y[6]

        out[7] = y[7] xor x[7]
    }

    public fun CoroutineScopeOwner.createClockedJob(
        action: String = "",
        timeMillis: Long,
        onTimeout: () -> Any?,
        onJobCompletion: (Throwable) -> Unit,
        clock: Clock = Clock.Default
    ): ClockedScopeJob {
        return ClockedScopeJob(
            action = action,
            timeMillis = timeMillis,
            clock = clock,
            coroutineScopeOwner = this,
            onTimeout = onTimeout,
            onJobCompletion = onJobCompletion
        )
    }

    /**
     * Creates the coroutine with its receiver, routes it through completion's interceptor and
     * starts it with Unit in cancellable mode; anything thrown during start goes to completion and
     * is then rethrown.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun <R, T> (suspend R.() -> T).startCoroutineSafely(
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) {
        try {
            createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    /**
     * Completes the continuation with the failure and then throws the same exception, so this call
     * never returns normally.
     */
    fun <T> resumeWithException(continuation: Continuation<T>, e: Throwable) {
        continuation.resumeWith(Result.failure(e))
        throw e
    }

    @OptIn(InternalCoroutinesApi::class)
    fun Continuation<Unit>.resumeSafely(completion: Continuation<Unit>) {
        try {
            intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    @JvmStatic
    fun toComponent(dto: ComponentDTO): Component {
        return Component(
            title = dto.title.orEmpty(),
            key = dto.key.orEmpty(),
            stories = dto.stories?.map(StoryMapper::toStory).orEmpty().toMutableList(),
        )
    }

    /**
     * Safely parse an input string into an integer.
     */
    fun parseIntOrDefault(input: String?): Int {
        // Null, blank or non-numeric input yields -1; for example " 42 " trims to 42, while "4x"
        // throws, is caught and leaves -1.
        var result = -1

        try {
            result = input?.trim()?.toInt() ?: -1
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

        return result
    }

    @JvmStatic
    fun toQuestList(dto: QuestUserDTO): List<Quest> = dto.quests?.map(::toQuest).orEmpty()

    /** The quests of a quest reply, under the name the result handlers call it by. */
    @JvmStatic
    fun toQuestUser(dto: QuestUserDTO): List<Quest> = toQuestList(dto)

    /**
     * Every nullable field gets a default: ids -1, counts 0, flags false, strings empty, type
     * LOGIN. Nested quests are mapped by this same function, so the nesting depth follows the
     * reply. imageUrl is built only when imageId is present, and clickCtaText stays nullable.
     */
    fun toQuest(dto: QuestDTO): Quest {
        return Quest(
            id = dto.id ?: -1,
            type = dto.type ?: TYPE.LOGIN,
            name = dto.name.orEmpty(),
            progress = dto.progress?.run {
                UserQuestProgress(
                    size = size ?: 0,
                    currentValue = currentValue ?: 0,
                    didGetBonus = didGetBonus ?: false,
                )
            } ?: UserQuestProgress(
                size = 0,
                currentValue = 0,
                didGetBonus = false,
            ),
            endAt = dto.endAt.orEmpty(),
            storyId = dto.storyId ?: -1,
            storyUuid = dto.storyUuid.orEmpty(),
            gachaUid = dto.gachaUid.orEmpty(),
            imageUrl = dto.imageId?.let { AnalyticsUtils.resolveImageUrl(it, dto.storyUuid) }.orEmpty(),
            bonusType = dto.bonusType.orEmpty(),
            bonusValue = dto.bonusValue ?: -1,
            requiredChapterNum = dto.requiredChapterNum?.run {
                RequiredChapterNum(
                    head = head ?: -1,
                    tail = tail ?: -1,
                )
            } ?: RequiredChapterNum(head = -1, tail = -1),
            url = dto.url.orEmpty(),
            isWaitFree = dto.isWaitFree ?: false,
            storyIdForMultistage = dto.storyIdForMultistage ?: -1,
            multiQuests = dto.quests?.map(::toQuest).orEmpty(),
            clickCtaText = dto.clickCtaText,
            false,
        )
    }

    @JvmStatic
    fun toWDayStories(dto: WDayStoriesDTO): WDayStoriesModel {
        return WDayStoriesModel(
            header = dto.pickupContent?.let { content ->
                WDayPickupContent(
                    imageUrl = content.imageUrl.orEmpty(),
                    deepLink = content.deepLink.orEmpty(),
                )
            } ?: WDayPickupContent("", ""),
            pickup = dto.newStories?.let(StoryMapper::toStories).orEmpty(),
            stories = dto.stories?.let(StoryMapper::toStories).orEmpty(),
            banners = dto.banners?.map(BannerMapper::toBanner)?.toMutableList().orEmpty(),
        )
    }

    // Squares a 4-word element by spreading its bits into an unreduced 8-word result.
    fun squareWords(x: LongArray, out: LongArray) {

        // The low three words land at offsets 0, 2 and 4, leaving out[6] and out[7] for the top
        // word.
        GfWords.squareInto(x[0], out, 0)

        GfWords.squareInto(x[1], out, 2)

        GfWords.squareInto(x[2], out, 4)

        // The top word holds at most 47 bits once reduced, so its 94-bit square is built from its
        // two 32-bit halves; the high half is masked to 32 bits in out[7].
        val bits = x[3]

        out[6] = GfWords.spreadLow(bits.toInt())

        out[7] = GfWords.spreadHigh((bits ushr 32).toInt()).toLong() and 0xFFFFFFFFL
    }

    /**
     * Each marker is a single instance held by this object, so comparing against it by identity is
     * stable.
     */
    val conditionFalse: Any = Sentinel("CONDITION_FALSE")
    val listEmpty: Any = Sentinel("LIST_EMPTY")

    val emptySerializers: Array<KSerializer<*>> = arrayOf()

    /**
     * Uses the default lazy mode, which is synchronized.
     */
    fun <T> createLazy(initializer: () -> T): Lazy<T> =
        lazy(initializer)

    /**
     * Each of the three modes maps to the same mode.
     */
    fun <T> createLazyWithMode(
        mode: LazyThreadSafetyMode,
        initializer: () -> T
    ): Lazy<T> = when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
        LazyThreadSafetyMode.PUBLICATION -> lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
        LazyThreadSafetyMode.NONE -> lazy(LazyThreadSafetyMode.NONE, initializer)
    }

    // Carry-less multiplication of two 4-word elements into an unreduced 8-word product.
    fun multiplyField(x: LongArray, y: LongArray, out: LongArray) {
        // Splitting into 60-bit limbs keeps every limb product within two slots of a 60-bit radix,
        // so slot k holds bits starting at 60k.
        val xq = LongArray(4)
        splitWords(x, xq)
        val yq = LongArray(4)
        splitWords(y, yq)

        // Karatsuba-style: four limb products, then products of XORed limb pairs, are mixed in by
        // the prefix-XOR loops, which takes 9 multiplyWord calls instead of 16.
        multiplyWord(xq[0], yq[0], out, 0)
        multiplyWord(xq[1], yq[1], out, 1)
        multiplyWord(xq[2], yq[2], out, 2)
        multiplyWord(xq[3], yq[3], out, 3)

        // Runs top-down so each slot is XORed with the lower slot's value before that slot itself
        // changes.
        for (i in 5 downTo 1) {
            out[i] = out[i] xor out[i - 1]
        }

        multiplyWord(xq[0] xor xq[1], yq[0] xor yq[1], out, 1)
        multiplyWord(xq[2] xor xq[3], yq[2] xor yq[3], out, 3)

        // Same combining step with a stride of two slots, over slots 7 down to 2.
        for (i in 7 downTo 2) {
            out[i] = out[i] xor out[i - 2]
        }

        val x0x2 = xq[0] xor xq[2]
        val x1x3 = xq[1] xor xq[3]
        val y0y2 = yq[0] xor yq[2]
        val y1y3 = yq[1] xor yq[3]
        multiplyWord(x0x2 xor x1x3, y0y2 xor y1y3, out, 3)

        // The two products at offsets 0 and 1 overlap in z1[1], giving the three-slot middle term
        // folded into out[2..5].
        val z1 = LongArray(3)
        multiplyWord(x0x2, y0y2, z1, 0)
        multiplyWord(x1x3, y1y3, z1, 1)

        val z1_0 = z1[0]
        val z1_1 = z1[1]
        val z1_2 = z1[2]
        out[2] = out[2] xor z1_0
        out[3] = out[3] xor z1_0 xor z1_1
        out[4] = out[4] xor z1_1 xor z1_2
        out[5] = out[5] xor z1_2

        // Reads every slot first because out is rewritten in place. Word j takes slot j shifted
        // right 4j and slot j+1 shifted left 60-4j; e.g. out[1] covers bits 64..127, from slot 1
        // (starting at bit 60) shifted right 4 and slot 2 (starting at 120) shifted left 56.
        val o0 = out[0]
        val o1 = out[1]
        val o2 = out[2]
        val o3 = out[3]
        val o4 = out[4]
        val o5 = out[5]
        val o6 = out[6]
        val o7 = out[7]
        out[0] = o0 xor (o1 shl 60)
        out[1] = (o1 ushr 4) xor (o2 shl 56)
        out[2] = (o2 ushr 8) xor (o3 shl 52)
        out[3] = (o3 ushr 12) xor (o4 shl 48)
        out[4] = (o4 ushr 16) xor (o5 shl 44)
        out[5] = (o5 ushr 20) xor (o6 shl 40)
        out[6] = (o6 ushr 24) xor (o7 shl 36)
        out[7] = o7 ushr 28
    }

    // Regroups a 4-word element into 60-bit limbs.
    fun splitWords(x: LongArray, out: LongArray) {
        val x0 = x[0]
        val x1 = x[1]
        val x2 = x[2]
        val x3 = x[3]

        // Limbs start at bits 0, 60, 120 and 180; out[3] is unmasked and holds 59 bits when x3 has
        // at most 47.
        out[0] = x0 and 0xFFFFFFFFFFFFFFFL
        out[1] = ((x0 ushr 60) xor (x1 shl 4)) and 0xFFFFFFFFFFFFFFFL
        out[2] = ((x1 ushr 56) xor (x2 shl 8)) and 0xFFFFFFFFFFFFFFFL
        out[3] = (x2 ushr 52) xor (x3 shl 12)
    }

    // Carry-less product of two 60-bit limbs, accumulated into out[outOff] and out[outOff + 1].
    fun multiplyWord(x: Long, y: Long, out: LongArray, outOff: Int) {
        // table[k] is the carry-less product of the 3-bit value k with y; table[0] stays 0.
        val table = LongArray(8)
        table[1] = y
        table[2] = table[1] shl 1
        table[3] = table[2] xor y
        table[4] = table[2] shl 1
        table[5] = table[4] xor y
        table[6] = table[3] shl 1
        table[7] = table[6] xor y

        // Each step consumes two 3-bit digits, 6 bits of x: here bits 0..5, then the loop covers
        // offsets 54 down to 6, nine more steps, for 60 bits.
        var low = table[x.toInt() and 7] xor (table[(x.toInt() ushr 3) and 7] shl 3)
        var high = 0L

        var ix = 54
        do {
            val tx = table[((x ushr ix).toInt()) and 7] xor
                        (table[((x ushr ix).toInt() ushr 3) and 7] shl 3)

            low = low xor (tx shl ix)
            // Bits shifted past bit 63 are kept in high; ix never reaches 0 in the loop, so the
            // shift stays below 64.
            high = high xor (tx ushr (64 - ix))

            ix -= 6
        } while (ix > 0)

        // Stores in 60-bit radix: the low 60 bits go here, and the next slot gets low's top 4 bits
        // plus high shifted left 4, since bit 64 is bit 4 of a slot starting at 60.
        out[outOff] = out[outOff] xor (low and 0x0FFFFFFFFFFFFFFF)
        // The masked term restores the top bit of y lost when building the table
        out[outOff + 1] = (((((x and 0x820820820820820L and ((y shl 4) shr 63)) ushr 5) xor high) shl 4)
                xor (low ushr 60) xor out[outOff + 1])
    }

    // Reduces an 8-word product to a 239-bit element stored in 4 words.
    fun reduceField(x: LongArray, out: LongArray) {
        val x0 = x[0]
        val x1 = x[1]
        val x2 = x[2]
        val x3 = x[3]
        val x4 = x[4]
        val x5 = x[5]
        val x6 = x[6]
        val x7 = x[7]

        // Folds words 7 down to 4 into lower words at two shift distances each (17 and 47 bits).
        // It works top-down so that t6 and t5 already carry the higher words' contributions when
        // they are folded.
        val t6 = x6 xor (x7 ushr 17)
        val t5 = x5 xor (x7 shl 47) xor (t6 ushr 17)
        val t4 = x4 xor (x7 ushr 47) xor (t6 shl 47) xor (t5 ushr 17)
        val t3 = x3 xor (x7 shl 17) xor (t6 ushr 47) xor (t5 shl 47) xor (t4 ushr 17)
        // Bits of t3 from bit 47 up sit at 3*64+47 = 239 and above, so they are folded again into
        // out[0] and into out[2] at shift 30; out[3] keeps 47 bits.
        val carry = t3 ushr 47

        out[0] = x0 xor (t4 shl 17) xor carry
        out[1] = x1 xor (t5 shl 17) xor (t4 ushr 47)
        out[2] = (carry shl 30) xor (x2 xor (t6 shl 17) xor (t5 ushr 47) xor (t4 shl 47))
        out[3] = 0x7FFFFFFFFFFFL and t3
    }

    /**
     * x is fully read into scratch before out is written, so x and out may be the same array.
     */
    fun squareAndReduce(x: LongArray, out: LongArray) {
        val x1 = LongArray(8)
        squareWords(x, x1)
        reduceField(x1, out)
    }

    fun multiplyAndReduce(x: LongArray, y: LongArray, out: LongArray) {
        val tt = LongArray(8)
        multiplyField(x, y, tt)
        reduceField(tt, out)
    }

    /**
     * Adds the unreduced 8-word product into an 8-word accumulator, so several products can be
     * summed and reduced once.
     */
    fun multiplyAndAccumulate(x: LongArray, y: LongArray, out: LongArray) {
        val tt = LongArray(8)
        multiplyField(x, y, tt)
        xorWords(out, tt, out)
    }

    /**
     * Performs n squarings, so n = 3 runs one before the loop and two inside it; any n of 1 or
     * less still squares once.
     */
    fun squareRepeatedly(x: LongArray, n: Int, z: LongArray) {
        val tt = LongArray(8)
        squareWords(x, tt)
        reduceField(tt, z)

        var i = n
        while (--i > 0) {
            squareWords(z, tt)
            reduceField(tt, z)
        }
    }

}
