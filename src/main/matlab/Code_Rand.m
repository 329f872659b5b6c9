function [dist, mypath, a, strand] = Code_Rand(n, sb, db)
% CODE_RAND The shortest path from sb to db in a random directed graph a of n
%   vertices (each edge i->j, i ~= j, present with probability 0.5 and
%   weighing randi(9)), by the simulated DNA computation with words of 20
%   bases at distance 8 and 20000 molecules; strand is the strand that gel
%   electrophoresis picked. Defaults: n = 6, sb = 1, db = n.
if nargin < 1, n = 6; end
if nargin < 2, sb = 1; end
if nargin < 3, db = n; end
a = inf(n);
w = randi(9, n);
present = rand(n) < 0.5 & ~eye(n);
a(present) = w(present);
a(logical(eye(n))) = 0;
code = DNA_BM(n, 20, 0.5, 8);
[dist, mypath, strand] = DNA_FZ(a, code, sb, db, 20000);
