/*
 * insert grows the arrays when needed, takes a handle from the free list, appends the key and
 * sifts it up. swap keeps heapIndex and links as exact inverses, so a handle always locates its
 * key. expandBlock treats the same fields as HKDF expand state, so an instance is used in only one
 * of the two roles.
 */
package unnamed;

/**
 * Min-heap of long keys; each entry gets a stable handle.
 * The same fields also carry the state of an HKDF expand step, see {@link #expandBlock()}.
 */
public final class LongPriorityQueue {
    public Object keys; // long[] keys; HKDF: the HkdfGenerator
    public int size; // heap size; HKDF: hash length
    public int freeHead; // free link head; HKDF: bytes generated so far

    // int[] heap position -> handle; HKDF: info bytes
    public Object heapIndex;

    // int[] handle -> heap position, free handles are linked; HKDF: current block
    public Object links;

    /**
     * 插入键值对
     */
    public final int insert(long key){
        // 2. 先扩充数组
        int itemIndex = size + 1;
        // The key array doubles when full.
        if(itemIndex > ((long[]) keys).length) {
            int newCapacity = ((long[]) keys).length << 1;
            long[] newKeys = new long[newCapacity];
            int[] newHeap = new int[newCapacity];

            // 1. 拷贝新的 key-value数组
            ArrayUtils.copyLongs((long[]) keys, newKeys, 0, 0, ((long[]) keys).length);
            // 2. 拷贝新的堆关联长度数组
            ArrayUtils.copyInts(0, 0, 14, (int[]) heapIndex, newHeap);

            keys = newKeys;
            heapIndex = newHeap;
        }

        // 3. 先绑定键->堆索引
        int keyHeapIndex = size++;
        // 4. 取出空闲链接
        int[] links = (int[]) this.links;
        int freeLinkIndex = this.freeHead;
        int linksSize = links.length;

        // When the free list is exhausted, the links array doubles. The new array is prefilled
        // with index+1 so each fresh handle links to the next, and the old links are then copied
        // over it.
        if (freeLinkIndex >= linksSize) {
            // 扩充数组
            int newSize = linksSize << 1;
            int[] newLinks = new int[newSize];
            // 初始化元素
            int index = 0;
            while (index < newSize) {
                newLinks[index] = index + 1;
                index = index + 1;
            }
            // 再将原来的拷贝进去
            ArrayUtils.copyInts(0, 0, 14, (int[]) this.links, newLinks);
            this.links = newLinks;
            links = newLinks;
        }

        // 5. 将当前的空闲链接链接复制保存,打断空闲链接
        this.freeHead = links[freeLinkIndex];

        // 6. 复制当前键值对信息
        long[] keys = (long[]) this.keys;
        int[] heapIndex = (int[]) this.heapIndex;
        keys[keyHeapIndex] = key;
        // heapIndex maps heap slot to handle and links maps handle to heap slot; these two writes
        // set up that pair for the new key.
        heapIndex[keyHeapIndex] = freeLinkIndex;
        links[freeLinkIndex]= keyHeapIndex;

        // 7 排序最小堆
        int heapIndex1 = keyHeapIndex;

        while (heapIndex1 > 0) {
            // Parent of slot i is ((i+1)>>1)-1; for example slots 3 and 4 both have parent 1.
            int parentIndex = ((heapIndex1 + 1) >> 1) - 1;
            // Sifting stops when the parent is less than or equal to the key, so an equal key does
            // not move above an earlier one.
            if (ComposeUiHelpers.compareLongs(keys[parentIndex], key) <= 0) {
                break;
            }
            this.swap(parentIndex, heapIndex1);
            heapIndex1 = parentIndex;
        }

        // The handle is returned, not the heap slot, because the slot changes on every swap.
        return freeLinkIndex;
    }

    public final void swap(int i, int j) {
        long[] keys = (long[]) this.keys;
        int[] fromIndexes = (int[]) this.heapIndex;
        int[] toIndexes = (int[]) this.links;

        long k = keys[i];
        keys[i] = keys[j];
        keys[j] = k;

        int c = fromIndexes[i];
        int d = fromIndexes[j];
        fromIndexes[i] = d;
        fromIndexes[j] = c;

        // Updates the reverse map so each handle points at its key's new slot.
        toIndexes[d] = i;
        toIndexes[c] = j;
    }

    /**
     * 扩充代码块
     */
    public final void expandBlock(){
        HkdfGenerator mac = (HkdfGenerator) keys;
        // counter is the number of blocks already produced; with size 32 and freeHead 64 it is 2,
        // and this block uses counter byte 3.
        int counter = freeHead / size;
        int blockCounter = counter + 1;

        // The block counter is written as a single byte, so 256 cannot be represented.
        if (blockCounter >= 256) {
            throw new ExpansionException("HKDF cannot generate more than 255 blocks of HashLen size");
        }

        // every block after the first starts from the previous block
        if (freeHead != 0) {
            mac.update(size, (byte[]) links);
        }

        byte[] info = (byte[]) heapIndex;
        // info goes in after the previous block and before the counter byte.
        mac.update(info.length, info);
        mac.digest.writeByte((byte) blockCounter);
        // The new block overwrites links, which the next call feeds back in. freeHead is not
        // changed here.
        mac.output((byte[]) links);
    }

}
