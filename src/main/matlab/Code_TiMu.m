function [dist, mypath, fdist, fpath] = Code_TiMu(sb, db, L, d, N)
% CODE_TIMU The problem: the shortest path from sb to db in a directed graph
%   of 8 vertices, by the simulated DNA computation (dist, mypath) with words
%   of L bases at distance d and N molecules, checked against Floyd's
%   algorithm (fdist, fpath). Defaults: sb = 1, db = 8, L = 20, d = 8,
%   N = 20000. Arguments given as text are read as numbers.
e = [1 2 4; 1 3 2; 2 4 5; 2 5 10; 3 2 1; 3 5 8; 4 6 3; 4 7 7; 5 4 2; 5 7 6; 6 8 4; 7 8 1];   % edge i->j, weight
n = 8;
a = inf(n);
a(logical(eye(n))) = 0;
a(sub2ind([n n], e(:, 1), e(:, 2))) = e(:, 3);
if nargin < 1, sb = 1; end
if nargin < 2, db = n; end
if nargin < 3, L = 20; end
if nargin < 4, d = 8; end
if nargin < 5, N = 20000; end
if ischar(sb), sb = str2double(sb); end
if ischar(db), db = str2double(db); end
if ischar(L), L = str2double(L); end
if ischar(d), d = str2double(d); end
if ischar(N), N = str2double(N); end
code = DNA_BM(n, L, 0.5, d);
[dist, mypath] = DNA_FZ(a, code, sb, db, N);
[fdist, fpath] = myfloyd(a, sb, db);
