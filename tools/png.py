#!/usr/bin/env python3
# usage: png.py out.png WxH RRGGBB [circle]
# Writes the plain one-colour placeholder PNGs that stand in for missing art.
import sys, zlib, struct
out, size, col = sys.argv[1], sys.argv[2], sys.argv[3]
w, h = map(int, size.split('x')); r, g, b = (int(col[i:i+2], 16) for i in (0, 2, 4))
circle = len(sys.argv) > 4
rows = b''
for y in range(h):
    row = b'\0'
    for x in range(w):
        inside = not circle or (x - w/2 + .5)**2 + (y - h/2 + .5)**2 <= (min(w, h)/2)**2
        row += bytes((r, g, b, 255 if inside else 0))
    rows += row
def chunk(t, d): return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
open(out, 'wb').write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + chunk(b'IDAT', zlib.compress(rows, 9)) + chunk(b'IEND', b''))
